/*
 * Holds a student's profile as read from or written to JSON, with every value a String, including
 * ids and the date of birth. Getters cover names, contact details, class and division, while
 * setters exist only for a subset such as email, date of birth, middle name, the mother's details,
 * the parents' mobile numbers, the local address and the permanent city.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class StudentDetail {
    @SerializedName("FirstName") private String firstName;
    @SerializedName("MiddleName") private String middleName;
    @SerializedName("LastName") private String lastName;
    @SerializedName("Gender") private String gender;
    @SerializedName("Dob") private String dob;
    @SerializedName("MotherName") private String motherName;
    /**
     * The F and M prefixes on the mobile-number keys map to the father and mother fields; because
     * the annotation fixes the key, renaming a field does not change the JSON.
     */
    @SerializedName("FMobileNo") private String fatherMobileNo;
    @SerializedName("MMobileNo") private String motherMobileNo;
    @SerializedName("SchoolId") private String schoolId;
    @SerializedName("StudId") private String studId;
    /**
     * P keys hold permanent values and L keys hold local ones. The permanent city id has a setter
     * but no getter, while the local city id and the permanent address have neither.
     */
    @SerializedName("PCityId") private String permanentCityId;
    @SerializedName("PAddress") private String permanentAddress;
    @SerializedName("LCityId") private String localCityId;//It is city id
    @SerializedName("LAddress") private String localAddress;//It is local address
    @SerializedName("DivId") private String divId;
    @SerializedName("ClassId") private String classId;
    @SerializedName("SessionName") private String sessionName;
    @SerializedName("SessionId") private String sessionId;
    @SerializedName("Email") private String email;
    /**
     * The photo name and its base URL are kept apart, and no method here joins them or exposes
     * either one.
     */
    @SerializedName("PhotoName") private String photoName;
    @SerializedName("RollNo") private String rollNo;
    @SerializedName("PhotoBaseUrl") private String photoBaseUrl;
    @SerializedName("DivName") private String divName;
    @SerializedName("ClassName") private String className;

    public String getClassName() {
        return className;
    }

    public String getDivName() {
        return divName;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStudId() {
        return studId;
    }

    public String getFatherMobileNo() {
        return fatherMobileNo;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public String getMotherMobileNo() {
        return motherMobileNo;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMiddleName(String middle){ this.middleName = middle; }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setFatherMobileNo(String fatherMobileNo) { this.fatherMobileNo = fatherMobileNo;  }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setMotherMobileNo(String motherMobileNo) { this.motherMobileNo = motherMobileNo; }

    public void setPermanentCityId(String permanentCityId) { this.permanentCityId = permanentCityId; }
}
