/*
 * A student profile filled through setters and written by Gson under capitalised keys. It holds
 * names, parent phone numbers, email, school, class and division IDs, address lines, landmark,
 * city, registration ID, gender, date of birth and country code. The class has setters but no
 * getters. Reference fields left unset stay null, and Gson by default omits them.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentProfile implements Serializable {
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressLineSecond(String addressLineSecond) {
        this.addressLineSecond = addressLineSecond;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Class, division and school IDs are strings here, while ClassDivision holds the class and
     * division IDs as ints, so convert them with String.valueOf when copying across.
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    /**
     * The date of birth is stored exactly as given, with no format check here, so the caller must
     * build the string the server expects.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFatherMobileNo(String fatherMobileNo) {
        this.fatherMobileNo = fatherMobileNo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Gender is a single char, which Gson writes as a one-character JSON string. If it is never
     * set, it keeps the char default and is still written, because Gson skips only null fields by
     * default.
     */
    public void setGender(char gender) {
        this.gender = gender;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMotherMobileNo(String motherMobileNo) {
        this.motherMobileNo = motherMobileNo;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("MiddleName")
    private String middleName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("MotherName")
    private String motherName;

    @SerializedName("FatherMobileNo")
    private String fatherMobileNo;

    @SerializedName("MotherMobileNo")
    private String motherMobileNo;

    @SerializedName("EmailId")
    private String emailId;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("DivId")
    private String divId;

    @SerializedName("ClassId")
    private String classId;

    @SerializedName("Address")
    private String address;

    @SerializedName("AddressLineSecond")
    private String addressLineSecond;

    @SerializedName("LandMark")
    private String landmark;

    @SerializedName("City")
    private String city;

    @SerializedName("RegId")
    private String regId;

    @SerializedName("Gender")
    private char gender;

    @SerializedName("Dob")
    private String dob;

    @SerializedName("CountryCode")
    private String countryCode;

}
