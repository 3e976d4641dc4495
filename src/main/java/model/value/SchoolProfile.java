/*
 * Holds a school's registration profile, keyed to JSON names by Gson: address, contact details,
 * establishment year, identifiers, society, a verification flag and a subscription payment. Most
 * fields have setters, so an instance can be assembled in code. Getters cover only the school ID,
 * school name, society ID, society name, unique ID and verified flag.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SchoolProfile implements Serializable {
    @SerializedName("SchoolAddress")
    private String schoolAddress;

    @SerializedName("SchoolAddressLine2")
    private String schoolAddressLine2;

    @SerializedName("AboutSchool")
    private String aboutSchool;

    /**
     * cityId is a string here, while FacultyProfile stores its CityId as an int, so values moved
     * between the two need converting.
     */
    @SerializedName("CityId")
    private String cityId;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("EmailId")
    private String emailId;

    @SerializedName("EstYear")
    private String estYear;

    @SerializedName("FaxNo")
    private String faxNo;

    @SerializedName("MobileNo")
    private String mobileNo;

    @SerializedName("PhoneNo")
    private String phoneNo;

    @SerializedName("PostalCode")
    private String postalCode;

    /**
     * schoolId is an int, so an absent "SchoolId" yields 0, whereas societyId is a string and
     * yields null.
     */
    @SerializedName("SchoolId")
    private int schoolId;

    @SerializedName("SchoolName")
    private String schoolName;

    @SerializedName("SchoolRegNo")
    private String schoolRegNo;

    @SerializedName("SchoolShortName")
    private String schoolShortName;

    @SerializedName("SocietyId")
    private String societyId;

    @SerializedName("SocietyName")
    private String societyName;

    @SerializedName("Website")
    private String website;

    @SerializedName("UniqueId")
    private String uniqueId;

    private String note;

    private String comment;

    /**
     * Because this is a boolean, a missing key reads as false, and an unverified school looks the
     * same as one with no value.
     */
    @SerializedName("IsSchoolVerified")
    private boolean schoolVerified;

    /**
     * Gson builds this nested PaymentPlan from the JSON object under the key, and leaves it null
     * when the key is absent.
     */
    @SerializedName("SubscriptionPayment")
    private PaymentPlan subscriptionPayment;

    public SchoolProfile() {

    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSocietyId() {
        return societyId;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isSchoolVerified() {
        return schoolVerified;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEstYear(String estYear) {
        this.estYear = estYear;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
    }


    public void setSchoolAddressLine2(String schoolAddressLine2) {
        this.schoolAddressLine2 = schoolAddressLine2;
    }


    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolRegNo(String schoolRegNo) {
        this.schoolRegNo = schoolRegNo;
    }

    public void setSchoolShortName(String schoolShortName) {
        this.schoolShortName = schoolShortName;
    }

    public void setSchoolVerified(boolean schoolVerified) {
        this.schoolVerified = schoolVerified;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Stores the reference that is passed in, so later changes to that PaymentPlan object show
     * through this profile.
     */
    public void setSubscriptionPayment(PaymentPlan subscriptionPayment) {
        this.subscriptionPayment = subscriptionPayment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Each setter assigns directly with no checks. Passing null clears the field, and by default
     * Gson leaves null fields out when serializing.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
