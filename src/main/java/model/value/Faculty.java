package model.value;

import d.b.b.v.c_2;

public class Faculty {
    @c_2("FacultyId") private int facultyId;
    @c_2("FacultyName") private String facultyName;
    @c_2("ActiveStatus") private boolean activeStatus;

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    /**
     * Reads activeStatus, which is false whenever it was never assigned.
     */
    public boolean isActive() {
        return activeStatus;
    }
}
