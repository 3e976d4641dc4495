/*
 * Extends BaseResponse with an IsMedium flag and a list of Medium items from JSON. Both fields are
 * public, and the list is null when its key is missing.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MediumResponse extends BaseResponse implements Serializable {
    @SerializedName("IsMedium")
    public boolean isMedium;

    @SerializedName("MediumLists")
    public List<Medium> mediumLists;

    public MediumResponse() {

    }

    public List<Medium> getMediumLists() {
        return mediumLists;
    }

    public boolean isMedium() {
        return isMedium;
    }
}
