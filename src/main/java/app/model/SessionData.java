/*
 * Logged-in user profile held as Serializable state: account ids and type, school identity and
 * logo, student name, photo, class and division, notice count and contact details. Gson maps all
 * of these from PascalCase JSON keys. Most fields have both a getter and a setter, so callers can
 * patch single values after deserialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SessionData implements Serializable {

    /**
     * Numeric ids default to 0 when the JSON omits them.
     */
    @SerializedName("UaId")
    private int uaId;
    /**
     * Despite the flag-like key, this is a String, so its value is text rather than a boolean and
     * is null when absent.
     */
    @SerializedName("IsAuthenticate")
    private String isAuthenticate;
    @SerializedName("UaType")
    private int uaType;
    @SerializedName("RegId")
    private int regId;
    @SerializedName("SchoolId")
    private int schoolId;
    @SerializedName("SchoolName")
    private String schoolName;
    @SerializedName("SchoolShortName")
    private String schoolShortName;
    /**
     * SchoolLogo and StudPhoto are plain strings; nothing here loads or checks them.
     */
    @SerializedName("SchoolLogo")
    private String schoolLogo;
    @SerializedName("UsersName")
    private String usersName;
    /**
     * StudentName has no accessors, so only Gson or Java serialization reads or writes it.
     */
    @SerializedName("StudentName")
    private String studentName;
    @SerializedName("StudPhoto")
    private String studPhoto;
    /**
     * Stored as a short, so the count must fit in -32768 to 32767; the getter and setter use short
     * as well.
     */
    @SerializedName("NoticeCount")
    private short noticeCount;
    /**
     * Class and division ids are Strings, while the other ids in this class are ints, so numeric
     * comparison needs parsing first.
     */
    @SerializedName("StudClassId")
    private String studClassId;

    @SerializedName("StudDivId")
    private String studDivId;

    @SerializedName("StudClassName")
    private String studClassName;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("ContactNo")
    private String contactNo;

    public SessionData() {
    }

    public String getIsAuthenticate() {
        return isAuthenticate;
    }

    public void setIsAuthenticate(String isAuthenticate) {
        this.isAuthenticate = isAuthenticate;
    }

    public int getUaType() {
        return uaType;
    }
    public int getRegId() {
        return regId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolShortName() {
        return schoolShortName;
    }

    public void setSchoolShortName(String schoolShortName) {
        this.schoolShortName = schoolShortName;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public int getUaId() {
        return uaId;
    }

    public void setUaId(int uaId) {
        this.uaId = uaId;
    }

    public String getUsersName() {
        return usersName;
    }

    public short getNoticeCount() {
        return noticeCount;
    }

    public void setUaType(int uaType) {
        this.uaType = uaType;
    }

    public void setRegId(int regId) {
        this.regId = regId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolLogo(String schoolLogo) {
        this.schoolLogo = schoolLogo;
    }
    public void setUsersName(String usersName) {
        this.usersName = usersName;
    }

    public void setNoticeCount(short noticeCount) {
        this.noticeCount = noticeCount;
    }

    public String getStudPhoto() {
        return studPhoto;
    }

    public void setStudPhoto(String studPhoto) {
        this.studPhoto = studPhoto;
    }
    public String getGender() { return gender; }
    public String getContactNo() { return contactNo; }
    public String getStudClassName() { return studClassName; }
    public void setGender(String gender) { this.gender = gender; }
    public void setContactNo(String contactNo) { this.contactNo = contactNo; }
    public void setStudClassName(String studClassName) { this.studClassName = studClassName; }
    public String getStudClassId() {
        return studClassId;
    }
    public String getStudDivId() {
        return studDivId;
    }

    public void setStudClassId(String studClassId) { this.studClassId = studClassId; }
    public void setStudDivId(String studDivId) { this.studDivId = studDivId; }
}
