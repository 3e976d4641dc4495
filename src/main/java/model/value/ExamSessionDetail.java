/*
 * Describes one exam session row made of a session, an exam type, a course and a section, each as
 * an ID and a name read from JSON through Gson keys. Besides the server data it holds a selected
 * flag, which callers toggle with setSelected and read with isSelected, so selection state is kept
 * on the item itself.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ExamSessionDetail implements Serializable {
    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("SessionName")
    private String sessionName;

    @SerializedName("ExamTypeId")
    private String examTypeId;

    @SerializedName("ExamTypeName")
    private String examTypeName;

    @SerializedName("CourseId")
    private String courseId;

    @SerializedName("CourseName")
    private String courseName;

    @SerializedName("SectionId")
    private String sectionId;

    @SerializedName("SectionName")
    private String sectionName;

    private boolean selected;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getExamTypeId() {
        return examTypeId;
    }

    public String getExamTypeName() {
        return examTypeName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
