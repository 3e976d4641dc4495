package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

/**
 * Profile of one student's class, division and school. schoolName, schoolLogo and sessionName have
 * no getters.
 */
public class StudentProfile2 implements Serializable {
    /**
     * The ids are ints, so an id that is never set reads as 0, not null. The dates stay strings
     * that callers must parse.
     */
    @c_2("StudClassId")
    private int studClassId;
    @c_2("StudDivId")
    private int studDivId;
    @c_2("StudDivName")
    private String studDivName;
    @c_2("StudClassName")
    private String studClassName;
    @c_2("RegId")
    private int regId;
    @c_2("SchoolId")
    private int schoolId;
    @c_2("SchoolName")
    private String schoolName;
    @c_2("SchoolLogo")
    private String schoolLogo;
    @c_2("StudentName")
    private String studentName;
    @c_2("SessionName")
    private String sessionName;
    @c_2("StartDate")
    private String startDate;
    @c_2("EndDate")
    private String endDate;
    @c_2("StudPhoto")
    private String studPhoto;
    @c_2("StudGender")
    private String studGender;
    @c_2("UserId")
    private int userId;

    public String getEndDate() {
        return endDate;
    }

    public int getRegId() {
        return regId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStudClassId() {
        return studClassId;
    }

    public String getStudClassName() {
        return studClassName;
    }

    public int getStudDivId() {
        return studDivId;
    }

    public String getStudDivName() {
        return studDivName;
    }

    public String getStudGender() {
        return studGender;
    }

    public String getStudPhoto() {
        return studPhoto;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getUserId() {
        return userId;
    }
}
