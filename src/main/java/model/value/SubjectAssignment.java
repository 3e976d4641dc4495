/*
 * Describes a subject's assignment, keyed to JSON by Gson: its ID, code and name, medium, class,
 * subject type, compulsory and status flags, and a user ID. Setters let callers fill most fields
 * in code. Getters expose only the class, medium, subject and active values.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class SubjectAssignment {

    /**
     * subjectId and mediumId are ints here, while SubjectMedium stores its subject and medium IDs
     * as strings, so moving values between them needs conversion; a missing key gives 0.
     */
    @SerializedName("SubId")
    private int subjectId;

    @SerializedName("SubCode")
    private String subjectCode;

    @SerializedName("SubName")
    private String subjectName;

    @SerializedName("MediumId")
    private int mediumId;

    @SerializedName("MediumName")
    private String mediumName;

    /**
     * The JSON key is "Status" even though the field and its accessors say active; isActive and
     * setActive read and write that key's value.
     */
    @SerializedName("Status")
    private boolean active;

    @SerializedName("ClassId")
    private String classId;

    @SerializedName("ClassName")
    private String className;

    @SerializedName("SubjectType")
    private String subjectType;

    @SerializedName("IsCompulsory")
    private boolean compulsory;

    /**
     * The key is lowercase "userId", unlike the others, so Gson's exact-case matching applies to
     * it.
     */
    @SerializedName("userId")
    private int userId;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCompulsory(boolean compulsory) {
        this.compulsory = compulsory;
    }

    public void setMediumId(int mediumId) {
        this.mediumId = mediumId;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
