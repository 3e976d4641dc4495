package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

/**
 * countryId is stored but has no getter. selected is read-only here.
 */
public class StateItem implements Serializable {
    @c_2("CountryId")
    private int countryId;
    @c_2("Selected")
    private boolean selected;
    @c_2("StateId")
    private int stateId;
    @c_2("StateName")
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
