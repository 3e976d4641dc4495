/*
 * Holds one class-and-division allotment for a faculty member as read by Gson, each field filled
 * from the JSON key named in its annotation. Plain getters and setters expose the values, and
 * nothing is validated or derived.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class AllottedClass {
    @SerializedName("AllottedId") private int allottedId;
    @SerializedName("FacultyId") private int facultyId;
    @SerializedName("ClassId") private int classId;
    @SerializedName("DivId") private int divId;
    @SerializedName("FacultyName") private String facultyName;
    @SerializedName("ClassName") private String className;
    @SerializedName("DivName") private String divName;
    /**
     * Status and the secondary faculty name have getters but no setters, so their values come only
     * from deserialization or reflection.
     */
    @SerializedName("Status") private int status;
    /**
     * The secondary faculty id is a String although FacultyId is an int, so comparing the two
     * needs a conversion first.
     */
    @SerializedName("SecondaryFacultyId") private String secondaryFacultyId;
    @SerializedName("SecondaryFacultyName") private String secondaryFacultyName;

    public int getAllottedId() {
        return allottedId;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getDivId() {
        return divId;
    }

    public String getDivName() {
        return divName;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getSecondaryFacultyId() { return secondaryFacultyId; }

    public String getSecondaryFacultyName() {
        return secondaryFacultyName;
    }

    public int getStatus() {
        return status;
    }

    public void setAllottedId(int allottedId) {
        this.allottedId = allottedId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public void setFacultyId(int facultyId) {
        this.facultyId = facultyId;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setSecondaryFacultyId(String secondaryFacultyId) {
        this.secondaryFacultyId = secondaryFacultyId;
    }
}
