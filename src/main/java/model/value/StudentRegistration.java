/*
 * Registration details for one student, parsed from JSON: name, school, class and division, each
 * as text and an ID. It also holds the student ID, mobile number, city ID, country code and a
 * registration status flag. The IDs and the mobile number are strings, and the status flag is the
 * only non-string field.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentRegistration implements Serializable {
    public String getClassId() {
        return classId;
    }

    public String getStudentClass() {
        return studentClass;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getStudentDivision() {
        return studentDivision;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getStdId() {
        return stdId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public boolean isRegistrationStatus() {
        return registrationStatus;
    }

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("SchoolName")
    private String schoolName;

    /**
     * StudentClass and StudentDivision hold the class and division text, while ClassId and
     * DivisionId below hold the matching IDs.
     */
    @SerializedName("StudentClass")
    private String studentClass;

    @SerializedName("StudentDivision")
    private String studentDivision;

    @SerializedName("ClassId")
    private String classId;

    @SerializedName("DivisionId")
    private String divisionId;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("StdId")
    private String stdId;

    /**
     * A missing RegistrationStatus key reads as false, the same as an explicit false.
     */
    @SerializedName("RegistrationStatus")
    private boolean registrationStatus;

    @SerializedName("MobileNo")
    private String mobileNo;

    /**
     * CityId is parsed but, unlike the other identifiers, has no getter here.
     */
    @SerializedName("CityId")
    private String cityId;

    @SerializedName("CountryCode")
    private String countryCode;

}
