/*
 * Holds a faculty member's id, name and active flag from JSON; isActive returns the ActiveStatus
 * value, which is false when the key is missing.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class Faculty {
    @SerializedName("FacultyId") private int facultyId;
    @SerializedName("FacultyName") private String facultyName;
    @SerializedName("ActiveStatus") private boolean activeStatus;

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public boolean isActive() {
        return activeStatus;
    }
}
