/*
 * Holds a student's profile as parsed by Gson: class and division, registration and school ids,
 * school name and logo, student name, gender, photo, user id, and the session's name and date
 * range. The ids are ints, so an id absent from the JSON reads as 0. The class is Serializable, so
 * the whole profile can be passed through Java serialization.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StudentProfile2 implements Serializable {
    @SerializedName("StudClassId")
    private int studClassId;
    @SerializedName("StudDivId")
    private int studDivId;
    @SerializedName("StudDivName")
    private String studDivName;
    @SerializedName("StudClassName")
    private String studClassName;
    @SerializedName("RegId")
    private int regId;
    @SerializedName("SchoolId")
    private int schoolId;
    /**
     * The school name, logo and session name are parsed but have no getters.
     */
    @SerializedName("SchoolName")
    private String schoolName;
    @SerializedName("SchoolLogo")
    private String schoolLogo;
    @SerializedName("StudentName")
    private String studentName;
    @SerializedName("SessionName")
    private String sessionName;
    /**
     * The start and end dates stay strings; nothing here parses or checks them.
     */
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;
    @SerializedName("StudPhoto")
    private String studPhoto;
    @SerializedName("StudGender")
    private String studGender;
    @SerializedName("UserId")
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
