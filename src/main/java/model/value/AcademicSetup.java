/*
 * Holds the lookup lists of an academic setup reply: media, exam types, sessions, subjects,
 * courses, sections and class exams. Gson binds each list to one JSON key, and a plain getter
 * exposes it. A list whose key is absent stays null rather than empty, so check it before
 * iterating.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AcademicSetup implements Serializable {

    public List<ExamInfo> getClassExams() {
        return classExams;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public List<CourseSection> getSections() {
        return sections;
    }

    @SerializedName("medium")
    private List<Medium> medium;

    @SerializedName("ExamType")
    private List<ExamType> examTypes;

    @SerializedName("Session")
    private List<ExamSessionDetail> sessions;

    @SerializedName("Subjects")
    private List<SubjectMedium> subjects;

    /**
     * Package-private, unlike the four fields above, so other classes in model.value can read or
     * replace it directly.
     */
    @SerializedName("Course")
    List<Course>courses;

    @SerializedName("Section")
    List<CourseSection>sections;

    @SerializedName("ClassExam")
    List<ExamInfo>classExams;

    public List<ExamType> getExamTypes() {
        return examTypes;
    }

    public List<SubjectMedium> getSubjects() {
        return subjects;
    }

    public List<Medium> getMedium() {
        return medium;
    }

    public List<ExamSessionDetail> getSessions() {
        return sessions;
    }
}
