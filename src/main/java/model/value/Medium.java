/*
 * Pairs a medium ID with its name, both strings filled from JSON by Gson; MediumResponse holds a
 * list of these.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Medium implements Serializable {
    @SerializedName("MediumId")
    String mediumId;

    @SerializedName("MediumName")
    String mediumName;

    public Medium(){

    }

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }
}
