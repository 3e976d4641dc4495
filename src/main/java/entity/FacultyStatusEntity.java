/*
 * Keeps the active state of one faculty member for Realm, with the same four fields and aliases as
 * FacultyEntity but as a separate stored type.
 */
package entity;

import io.realm.RealmObject;

/**
 * Stored active state of a faculty member (FacultyStatusRepository), stored as "isActive".
 */
public class FacultyStatusEntity extends RealmObject {

    private int schoolId;
    private int facultyId;
    private String facultyName;
    /**
     * When unset, the flag reads false, as any Java boolean field does, so an active row needs
     * setActive(true).
     */
    private boolean isActive;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(int facultyId) {
        this.facultyId = facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        this.isActive = active;
    }

    /**
     * getId and getName return facultyId and facultyName and have no setters of their own.
     */
    public int getId() {
        return facultyId;
    }

    public String getName() {
        return facultyName;
    }
}
