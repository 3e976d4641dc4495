/*
 * Holds one class-teacher allotment row that Realm persists through its fields: a division of a
 * class, its main teacher and name, a second teacher kept as text, and status, session and an
 * allotted text. Alias accessors read and write the same fields as the plain getters, so a write
 * under one name shows up under all the others.
 */
package entity;

import io.realm.RealmObject;

/**
 * Stored class-teacher allotment of one division (AssignmentRepository). Division and teacher are
 * also read under the names division/section/staff/secondaryTeacher, and the allotment id as id.
 */
public class AssignmentEntity extends RealmObject {

    /**
     * allottedId is also read and written as getId and setId; setId(3) makes getAllottedId()
     * return 3.
     */
    private int allottedId;
    private int facultyId;
    /**
     * classId has a second pair, getStaffId and setStaffId, which does not touch facultyId;
     * setStaffId(12) changes getClassId() to 12 while getFacultyId() keeps its value.
     */
    private int classId;
    /**
     * divId is written by setDivId, setDivisionId and setSectionId and read by getDivId and
     * getDivisionId; the last write wins.
     */
    private int divId;
    private int schoolId;
    private String facultyName;
    /**
     * className is mirrored by getClassLabel and setClassLabel.
     */
    private String className;
    /**
     * divName is written by setDivName, setDivisionName and setSectionName and read by getDivName
     * and getSectionName.
     */
    private String divName;
    /**
     * The second teacher's id is a String while facultyId is an int; getSecondaryTeacherId returns
     * this same text and has no matching setter.
     */
    private String secondaryFacultyId;
    private String secondaryFacultyName;
    /**
     * status, sessionId and allotted have no aliases and no checks, so any value is stored as
     * given.
     */
    private int status;
    private int sessionId;
    private String allotted;

    public int getAllottedId() {
        return allottedId;
    }

    public void setAllottedId(int allottedId) {
        this.allottedId = allottedId;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(int facultyId) {
        this.facultyId = facultyId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getDivId() {
        return divId;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDivName() {
        return divName;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public String getSecondaryFacultyId() {
        return secondaryFacultyId;
    }

    public void setSecondaryFacultyId(String secondaryFacultyId) {
        this.secondaryFacultyId = secondaryFacultyId;
    }

    public String getSecondaryFacultyName() {
        return secondaryFacultyName;
    }

    public void setSecondaryFacultyName(String secondaryFacultyName) {
        this.secondaryFacultyName = secondaryFacultyName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getAllotted() {
        return allotted;
    }

    public void setAllotted(String allotted) {
        this.allotted = allotted;
    }

    public int getId() {
        return allottedId;
    }

    public void setId(int value) {
        this.allottedId = value;
    }

    public int getDivisionId() {
        return divId;
    }

    public void setDivisionId(int value) {
        this.divId = value;
    }

    public void setSectionId(int value) {
        this.divId = value;
    }

    public void setDivisionName(String value) {
        this.divName = value;
    }

    public String getSectionName() {
        return divName;
    }

    public void setSectionName(String value) {
        this.divName = value;
    }

    public String getClassLabel() {
        return className;
    }

    public void setClassLabel(String value) {
        this.className = value;
    }

    /** The class-teacher screen copies the division's class under this name. */
    public int getStaffId() {
        return classId;
    }

    public void setStaffId(int value) {
        this.classId = value;
    }

    public String getSecondaryTeacherId() {
        return secondaryFacultyId;
    }
}
