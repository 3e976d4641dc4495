/*
 * Holds one student's record, keyed to JSON names by Gson: class and division IDs and names,
 * registration and login state, contact details and a profile ID. Alongside the server data it
 * keeps a selection flag toggled with setSelected. Setters let callers change IDs, names, status
 * flags and contact details in place. Class name, division name, medium, photo and country code
 * have no getter here.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class StudentInfo {
    @SerializedName("ClassId")
    private int classId;

    @SerializedName("GenderDescription")
    private String genderDescription;

    @SerializedName("IsEnable")
    private boolean enabled;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("MobileNo")
    private String mobileNo;

    @SerializedName("RegId")
    private int regId;

    @SerializedName("DivId")
    private int divId;

    @SerializedName("ClassName")
    private String className;

    @SerializedName("DivName")
    private String divName;

    @SerializedName("SchoolId")
    private int schoolId;

    @SerializedName("RegistrationStatus")
    private boolean registrationStatus;

    @SerializedName("Active")
    private boolean active;

    @SerializedName("SmsStatus")
    private boolean smsStatus;

    /**
     * The key is lowercase "mediumId", unlike the capitalized keys around it, and Gson matches
     * keys case-sensitively, so a payload using "MediumId" leaves this at 0.
     */
    @SerializedName("mediumId")
    private int mediumId;

    @SerializedName("UniqueCode")
    private String uniqueCode;

    @SerializedName("ModifyById")
    private int modifyById;

    @SerializedName("SPhoto")
    private String sPhoto;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("IsLogin")
    private boolean loggedIn;

    /**
     * profileId maps to "Id" and is separate from regId, which maps to "RegId"; setProfileId
     * changes only profileId.
     */
    @SerializedName("Id")
    private int profileId;

    /**
     * Unlike the local-only flags in other models, this one has an explicit "isSelected" key that
     * Gson reads and writes. It starts false whether the object is built in code or by Gson,
     * because the implicit no-argument constructor runs the initializer.
     */
    @SerializedName("isSelected")
    private boolean selected = false;

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getClassId() {
        return classId;
    }

    public String getGenderDescription() {
        return genderDescription;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getRegId() {
        return regId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public int getProfileId() {
        return profileId;
    }

    /**
     * This getter is named getActive rather than isActive, but it reads the same "Active" flag
     * that setActive writes.
     */
    public boolean getActive() {
        return active;
    }

    /**
     * enabled comes from "IsEnable" and has no setter, so only deserialization sets it.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isRegistrationStatus() {
        return registrationStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSmsStatus() {
        return smsStatus;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDivId(int divId) {
        this.divId = divId;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setModifyById(int modifyById) {
        this.modifyById = modifyById;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSmsStatus(boolean smsStatus) {
        this.smsStatus = smsStatus;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
