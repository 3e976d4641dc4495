/*
 * Read-only holder for a staff designation parsed from JSON: its id, name, whether it is
 * preselected, and its school.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Designation implements Serializable {

    @SerializedName("DesignationId")
    private int designationId;
    @SerializedName("DesignationName")
    private String designationName;
    @SerializedName("Selected")
    private boolean selected;
    /**
     * Gson fills schoolId, but it has no getter, so only the other three values can be read
     * outside the class.
     */
    @SerializedName("SchoolId")
    private int schoolId;

    public int getDesignationId() {
        return designationId;
    }

    public String getDesignationName() {
        return designationName;
    }

    public boolean isSelected() {
        return selected;
    }
}
