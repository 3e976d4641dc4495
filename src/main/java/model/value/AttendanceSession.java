package model.value;

import d.b.b.v.c_2;
import java.util.List;

/**
 * Outgoing attendance payload built only through setters, with no getters. All ids are strings.
 * The entry list key is the only one that starts in lowercase.
 */
public class AttendanceSession {
    @c_2("AttendanceSessionId")
    private String attendanceSessionId;
    @c_2("CourseId")
    private String courseId;
    @c_2("CollegeId")
    private String collegeId;
    @c_2("AttendanceDate")
    private String attendanceDate;
    @c_2("AttendanceSlotId")
    private String attendanceSlotId;
    @c_2("SubjectId")
    private String subjectId;
    @c_2("SectionId")
    private String sectionId;
    @c_2("attendanceEntry")
    private List<AttendanceStatus> attendanceEntry;
    @c_2("TeacherId")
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
