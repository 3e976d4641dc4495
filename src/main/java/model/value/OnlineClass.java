/*
 * Describes one scheduled online class as read from JSON: course, subject, teacher, meeting link
 * and id, start time, schedule date and time, status and meeting name. Every field is a string, so
 * the caller must parse any time or date it needs.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OnlineClass implements Serializable {

    @SerializedName("CourseName")
    private String courseName;
    @SerializedName("GoogleMeetLink")
    private String googleMeetLink;
    @SerializedName("GoogleMeetingId")
    private String googleMeetingId;
    @SerializedName("SubjectName")
    private String subjectName;
    @SerializedName("TeacherName")
    private String teacherName;
    @SerializedName("ClassStartTime")
    private String classStartTime;
    @SerializedName("ScheduleDate")
    private String scheduleDate;
    @SerializedName("ScheduleTime")
    private String scheduleTime;
    /**
     * Gson fills status and meetingName, but they have no getters, so code outside the class
     * cannot read them.
     */
    @SerializedName("Status")
    private String status;
    @SerializedName("MeetingName")
    private String meetingName;

    public String getClassStartTime() {
        return classStartTime;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Returns the link exactly as received, or null when the JSON had no such key.
     */
    public String getGoogleMeetLink() {
        return googleMeetLink;
    }

    public String getGoogleMeetingId() {
        return googleMeetingId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

}
