package model.value;

import d.b.b.v.c_2;
import java.util.List;

/**
 * Single FacultyStatus and ConfigStatus objects sit beside the lists of choices and current
 * allotments.
 */
public class TeacherAllotment {
    @c_2("SubjectType") private List<SubjectType> subjectType;
    @c_2("SecondaryTeacher") private List<Faculty> secondaryTeacher;
    @c_2("Section") private List<Section> section;
    @c_2("Subject") private List<SubjectAssignment> subjects;
    @c_2("Class") private List<ClassInfo> classes;
    @c_2("Faculty") private List<Faculty> faculties;
    @c_2("ClassDivision") private List<ClassDivision3> classDivision;
    @c_2("AllottedClass") private List<AllottedClass> allottedClass;
    @c_2("AllottedSubject") private List<AllottedSubject> allottedSubject;
    @c_2("FacultyStatus") private FacultyStatus facultyStatus;
    @c_2("ConfigStatus") private ConfigStatus configStatus;
    /**
     * schoolId and userId are ints, so a value that is never set stays 0.
     */
    @c_2("SchoolId") private int schoolId;
    @c_2("UserId") private int userId;

    public List<AllottedClass> getAllottedClass() { return allottedClass; }
    public List<AllottedSubject> getAllottedSubject() { return allottedSubject; }
    public List<ClassDivision3> getClassDivision() { return classDivision; }
    public ConfigStatus getConfigStatus() { return configStatus; }
    public List<ClassInfo> getClasses() { return classes; }
    /**
     * Returns the faculties list even though the getter name is singular.
     */
    public List<Faculty> getFaculty() { return faculties; }
    public FacultyStatus getFacultyStatus() { return facultyStatus; }
    public int getSchoolId() { return schoolId; }
    public List<Faculty> getSecondaryTeacher() { return secondaryTeacher; }
    public List<Section> getSection() { return section; }
    public List<SubjectType> getSubjectType() { return subjectType; }
    public List<SubjectAssignment> getSubjects() { return subjects; }

    /**
     * These setters store the caller's list itself, not a copy, so later changes to that list show
     * up here.
     */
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

    /**
     * userId can be set but has no getter here.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

}
