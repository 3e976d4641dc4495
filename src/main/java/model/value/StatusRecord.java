/*
 * Holds a status option parsed by Gson from lower-camel keys. The fields are public, so callers
 * may read or change them without the getters. An absent id or default status reads as 0.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class StatusRecord {
    @SerializedName("statusId")
    public int statusId;
    @SerializedName("status")
    public String status;
    @SerializedName("defaultStatus")
    public int defaultStatus;

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }
}
