/*
 * One attendance slot: the course, subject and section it belongs to, each as an ID and a name,
 * its time slot text, and the attendance slot ID. Every ID is a String, so compare IDs with
 * equals, not ==, and convert with String.valueOf when matching the int IDs used by classes such
 * as Course.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassSlot implements Serializable {
    public String getAttendanceSlotId() {
        return attendanceSlotId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    @SerializedName("CourseId")
    private String courseId;

    @SerializedName("CourseName")
    private String courseName;

    @SerializedName("SubjectId")
    private String subjectId;

    @SerializedName("SubjectName")
    private String subjectName;

    /**
     * Bound from TimeSlotId, but unlike TimeSlot it has no getter in this class.
     */
    @SerializedName("TimeSlotId")
    private String timeSlotId;

    @SerializedName("TimeSlot")
    private String timeSlot;

    @SerializedName("SectionId")
    private String sectionId;

    @SerializedName("SectionName")
    private String sectionName;

    @SerializedName("AttendanceSlotId")
    private String attendanceSlotId;


}
