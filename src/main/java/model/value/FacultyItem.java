package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

public class FacultyItem implements Serializable {
    @c_2("FacultyId")
    private int facultyId;
    @c_2("FacultyName")
    private String facultyName;
    /**
     * Unlike the other fields it has no key, so it stays false until setActive changes it.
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
