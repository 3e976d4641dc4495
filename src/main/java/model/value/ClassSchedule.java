/*
 * Carries one scheduled class entry from JSON, mapped through Gson annotations: course, section
 * and subject IDs with their names, plus a time. All seven fields are strings with getters only,
 * so instances are filled by deserialization and callers can only read them.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ClassSchedule implements Serializable{
    @SerializedName("CourseId")
    private String courseId;

    @SerializedName("CourseName")
    private String courseName;

    @SerializedName("SectionId")
    private String sectionId;

    @SerializedName("SectionName")
    private String sectionName;

    @SerializedName("SubjectId")
    private String subjectId;

    @SerializedName("SubjectName")
    private String subjectName;

    /**
     * Kept as an unparsed string, so any splitting or comparing of times has to happen in the
     * caller.
     */
    @SerializedName("Time")
    private String time;

    public ClassSchedule() {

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

    public String getTime() {
        return time;
    }
}
