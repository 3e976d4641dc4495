/*
 * Holds one attendance summary for a school, class and division on a date: the present, absent,
 * leave and pod counts, plus who took it and an audit date. It has only setters, so instances are
 * filled in code and then written to JSON by Gson under the keys in the annotations.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class AttendanceCount {
    @SerializedName("attCountId")
    private int attCountId;
    /**
     * The four counts are shorts, so each must stay within -32768 to 32767; the setters store
     * whatever they are given.
     */
    @SerializedName("present")
    private short presentCount;
    @SerializedName("absent")
    private short absentCount;
    @SerializedName("leave")
    private short leaveCount;
    @SerializedName("pod")
    private short podCount;
    @SerializedName("attInCharge")
    private int attInCharge;
    /**
     * Both dates are plain strings sent as given; nothing here enforces a format.
     */
    @SerializedName("attDate")
    private String attDate;
    @SerializedName("schoolId")
    private int schoolId;
    @SerializedName("classId")
    private int classId;
    @SerializedName("divId")
    private int divId;
    @SerializedName("auditDate")
    private String auditDate;
    /**
     * Unlike the other keys this one starts with a capital S, and the receiving side sees exactly
     * "SubjectId", with the id sent as text.
     */
    @SerializedName("SubjectId")
    private String subjectId;

    public void setAbsentCount(short absentCount) {
        this.absentCount = absentCount;
    }

    public void setAttCountId(int attCountId) {
        this.attCountId = attCountId;
    }

    public void setAttDate(String attDate) {
        this.attDate = attDate;
    }

    public void setAttInCharge(int attInCharge) {
        this.attInCharge = attInCharge;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public void setLeaveCount(short leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setPodCount(short podCount) {
        this.podCount = podCount;
    }

    public void setPresentCount(short presentCount) {
        this.presentCount = presentCount;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
