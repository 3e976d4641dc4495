/*
 * Holds a district parsed from JSON and linked to its state; only the district name is exposed,
 * while the id, the selected flag and the state id stay inside the class.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class District implements Serializable {

    @SerializedName("DistrictId")
    private int districtId;
    @SerializedName("DistrictName")
    private String districtName;
    @SerializedName("Selected")
    private boolean selected;
    @SerializedName("StateId")
    private int stateId;

    public String getDistrictName() {
        return districtName;
    }
}
