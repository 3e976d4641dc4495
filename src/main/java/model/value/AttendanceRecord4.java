/*
 * Holds one student's attendance entry as decoded by Gson, with each field filled from the JSON
 * key named in its @SerializedName. The public String fields can be read or set directly. The
 * status text and the status id have separate setters, and nothing keeps the two in step.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

/**
 * An item representing student attendance record for a particular day and session.
 *
 */
public class AttendanceRecord4 {

    @SerializedName("EventId")
    public String eventId;

    @SerializedName("ClassId")
    public String classId;

    /**
     * Package-private and primitive, so a missing "IsLock" key leaves it false; it is read through
     * isLock(), which shares its name.
     */
    @SerializedName("IsLock")
    boolean isLock;

    public String getAttStatus() {
        return attStatus;
    }

    @SerializedName("DivId")
    public String divId;

    @SerializedName("RegId")
    public String regId;

    @SerializedName("FacId")
    public String facId;

    @SerializedName("RegDate")
    public String regDate;

    @SerializedName("SchoolId")
    public String schoolId;

    @SerializedName("SessionId")
    public String sessionId;

    @SerializedName("StudentId")
    public String studentId;

    @SerializedName("StudentName")
    public String studentName;

    @SerializedName("UserId")
    public String userId;

    @SerializedName("AttStatus")
    public String attStatus;

    @SerializedName("AttStatusId")
    public String attStatusId;

    public String getStudentName() {
        return studentName;
    }

    public void setAttStatus(String attStatus) {
        this.attStatus = attStatus;
    }

    public void setAttStatusId(String attStatusId) {
        this.attStatusId = attStatusId;
    }

    public boolean isLock() {
        return isLock;
    }


}
