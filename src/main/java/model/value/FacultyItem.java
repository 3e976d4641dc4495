/*
 * Holds a faculty entry parsed by Gson, with a numeric id, a name and a separate active flag.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FacultyItem implements Serializable {
    @SerializedName("FacultyId")
    private int facultyId;
    @SerializedName("FacultyName")
    private String facultyName;
    /**
     * Without a serialized name, Gson maps this field by its own name, "active". It stays false
     * unless the JSON has that key or setActive changes it.
     */
    private boolean active;

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
