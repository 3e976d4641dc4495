/*
 * Holds a faculty member's profile, keyed to JSON names through Gson annotations: personal
 * details, contact, address parts, and school and society identifiers. Every field except
 * facultyLastName and societyId has a setter, so an instance can be filled in code as well as by
 * deserialization. Getters cover only part of the fields. The second address line, city,
 * designation, first name, landmark, school name and society name can be set but have no getter in
 * this class.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FacultyProfile implements Serializable{
    public FacultyProfile(){

    }

    @SerializedName("Address")
    private String address;

    @SerializedName("AddressLineSecond")
    private String addressLineSecond;

    /**
     * This field is an int, like facultyId, schoolId and societyId, so a missing key yields 0 and
     * a real 0 cannot be told apart from an absent value.
     */
    @SerializedName("CityId")
    private int cityId;

    @SerializedName("CountryCode")
    private String countryCode;

    /**
     * Dates are plain strings, and each setter stores whatever format the caller passes without
     * checking it.
     */
    @SerializedName("DateOfBirth")
    private String dateOfBirth;

    @SerializedName("DateOfJoining")
    private String dateOfJoining;

    @SerializedName("DesignationId")
    private String designationId;

    @SerializedName("EmailAddress")
    private String emailAddress;

    @SerializedName("FacultyId")
    private int facultyId;

    /**
     * facultyName and facultyLastName are separate keys. setFacultyName writes only the first, and
     * facultyLastName has no setter, so only deserialization fills it.
     */
    @SerializedName("FacultyName")
    private String facultyName;

    @SerializedName("FacultyLastName")
    private String facultyLastName;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("LandMark")
    private String landmark;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("SchoolId")
    private int schoolId;

    @SerializedName("SchoolName")
    private String schoolName;

    @SerializedName("SocietyId")
    private int societyId;

    @SerializedName("SocietyName")
    private String societyName;

    /**
     * societyName can be overwritten here, but societyId has no setter, so changing the name in
     * code leaves the deserialized ID as it was.
     */
    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public String getAddress() {
        return address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfJoining() {
        return dateOfJoining;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public int getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getGender() {
        return gender;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getSchoolId() {
        return schoolId;
    }

    /**
     * Each setter replaces the field outright with no null check, so passing null clears a value
     * that Gson had filled.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressLineSecond(String addressLineSecond) {
        this.addressLineSecond = addressLineSecond;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFacultyId(int facultyId) {
        this.facultyId = facultyId;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
