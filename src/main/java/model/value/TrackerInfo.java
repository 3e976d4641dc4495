/*
 * Carries a token and four tracker ids for Gson and Java serialization; with no accessors, its
 * fields are reached only through serialization or reflection.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TrackerInfo implements Serializable{
    @SerializedName("Token") private String token;
    @SerializedName("AppInsId") private int appInsId;
    @SerializedName("TrackerUserId") private int trackerUserId;
    @SerializedName("TrackerSession") private int trackerSession;
    @SerializedName("TrackerInsId") private int trackerInsId;
}
