package model.value;

import d.b.b.v.c_2;

/**
 * Every field is a String, the ids and the date of birth included, so nothing is parsed or
 * range-checked here. A field that is never set stays null.
 */
public class StudentDetail {
    @c_2("FirstName") private String firstName;
    @c_2("MiddleName") private String middleName;
    @c_2("LastName") private String lastName;
    @c_2("Gender") private String gender;
    @c_2("Dob") private String dob;
    @c_2("MotherName") private String motherName;
    @c_2("FMobileNo") private String fatherMobileNo;
    @c_2("MMobileNo") private String motherMobileNo;
    @c_2("SchoolId") private String schoolId;
    @c_2("StudId") private String studId;
    @c_2("PCityId") private String permanentCityId;
    @c_2("PAddress") private String permanentAddress;
    @c_2("LCityId") private String localCityId;//It is city id
    @c_2("LAddress") private String localAddress;//It is local address
    @c_2("DivId") private String divId;
    @c_2("ClassId") private String classId;
    @c_2("SessionName") private String sessionName;
    @c_2("SessionId") private String sessionId;
    @c_2("Email") private String email;
    @c_2("PhotoName") private String photoName;
    @c_2("RollNo") private String rollNo;
    @c_2("PhotoBaseUrl") private String photoBaseUrl;
    @c_2("DivName") private String divName;
    @c_2("ClassName") private String className;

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

    /**
     * dob is stored as the raw text given. Its date format is whatever the caller or the server
     * supplies.
     */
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

    /**
     * permanentCityId can be set but has no getter here. Several fields, such as rollNo and
     * photoBaseUrl, have neither a getter nor a setter.
     */
    public void setPermanentCityId(String permanentCityId) { this.permanentCityId = permanentCityId; }
}
