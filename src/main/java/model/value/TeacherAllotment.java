/*
 * Holds the class, division, section, subject type, subject and faculty lists together with the
 * allotted classes and subjects, as read from JSON by Gson. Getters return the stored lists
 * directly, and setters replace whole list references, so edits to a returned list change this
 * object too. Faculties and secondary teachers are both Faculty lists but come from the separate
 * keys Faculty and SecondaryTeacher.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TeacherAllotment {
    @SerializedName("SubjectType") private List<SubjectType> subjectType;
    @SerializedName("SecondaryTeacher") private List<Faculty> secondaryTeacher;
    @SerializedName("Section") private List<Section> section;
    @SerializedName("Subject") private List<SubjectAssignment> subjects;
    @SerializedName("Class") private List<ClassInfo> classes;
    @SerializedName("Faculty") private List<Faculty> faculties;
    @SerializedName("ClassDivision") private List<ClassDivision3> classDivision;
    @SerializedName("AllottedClass") private List<AllottedClass> allottedClass;
    @SerializedName("AllottedSubject") private List<AllottedSubject> allottedSubject;
    @SerializedName("FacultyStatus") private FacultyStatus facultyStatus;
    /**
     * The two status values are single objects, not lists, and configStatus has a getter but no
     * setter.
     */
    @SerializedName("ConfigStatus") private ConfigStatus configStatus;
    @SerializedName("SchoolId") private int schoolId;
    /**
     * User id has a setter but no getter, so its value is read back only through serialization or
     * reflection.
     */
    @SerializedName("UserId") private int userId;

    public List<AllottedClass> getAllottedClass() { return allottedClass; }
    public List<AllottedSubject> getAllottedSubject() { return allottedSubject; }
    public List<ClassDivision3> getClassDivision() { return classDivision; }
    public ConfigStatus getConfigStatus() { return configStatus; }
    public List<ClassInfo> getClasses() { return classes; }
    /**
     * getFaculty returns the list filled from the Faculty key, not the secondary teacher list.
     */
    public List<Faculty> getFaculty() { return faculties; }
    public FacultyStatus getFacultyStatus() { return facultyStatus; }
    public int getSchoolId() { return schoolId; }
    public List<Faculty> getSecondaryTeacher() { return secondaryTeacher; }
    public List<Section> getSection() { return section; }
    public List<SubjectType> getSubjectType() { return subjectType; }
    public List<SubjectAssignment> getSubjects() { return subjects; }

    public void setAllottedClass(List<AllottedClass> allottedClass) {
        this.allottedClass = allottedClass;
    }

    public void setAllottedSubject(List<AllottedSubject> allottedSubject) {
        this.allottedSubject = allottedSubject;
    }

    public void setClassDivision(List<ClassDivision3> classDivision) {
        this.classDivision = classDivision;
    }

    public void setFacultyStatus(FacultyStatus facultyStatus) {
        this.facultyStatus = facultyStatus;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjects(List<SubjectAssignment> subjects) {
        this.subjects = subjects;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
