/*
 * Holds a state entry parsed by Gson, with numeric ids and a selected flag from the server. The
 * country id is parsed but has no getter, and the flag is false when absent.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StateItem implements Serializable {
    @SerializedName("CountryId")
    private int countryId;
    @SerializedName("Selected")
    private boolean selected;
    @SerializedName("StateId")
    private int stateId;
    @SerializedName("StateName")
    private String stateName;

    public int getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public boolean isSelected() {
        return selected;
    }
}
