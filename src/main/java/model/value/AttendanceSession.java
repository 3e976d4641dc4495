/*
 * Collects one attendance submission for Gson to write out as JSON. The caller fills each field
 * through its setter, and there are no getters, so the contents are read only through
 * serialization under the names in the annotations. Fields left unset stay null, and Gson leaves
 * nulls out by default.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AttendanceSession {
    @SerializedName("AttendanceSessionId")
    private String attendanceSessionId;
    @SerializedName("CourseId")
    private String courseId;
    @SerializedName("CollegeId")
    private String collegeId;
    @SerializedName("AttendanceDate")
    private String attendanceDate;
    @SerializedName("AttendanceSlotId")
    private String attendanceSlotId;
    @SerializedName("SubjectId")
    private String subjectId;
    @SerializedName("SectionId")
    private String sectionId;
    /**
     * Unlike the other keys this one starts in lower case, so the list goes out as
     * "attendanceEntry" exactly. The setter keeps the caller's list by reference, so later changes
     * to that list appear when the session is serialized.
     */
    @SerializedName("attendanceEntry")
    private List<AttendanceStatus> attendanceEntry;
    @SerializedName("TeacherId")
    private String teacherId;


    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setAttendanceSessionId(String attendanceSessionId) {
        this.attendanceSessionId = attendanceSessionId;
    }

    public void setAttendanceSlotId(String attendanceSlotId) {
        this.attendanceSlotId = attendanceSlotId;
    }

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setAttendanceEntry(List<AttendanceStatus> attendanceEntry) {
        this.attendanceEntry = attendanceEntry;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
