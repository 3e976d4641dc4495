/*
 * Holds a user's session data as read from JSON by Gson, and is Serializable so it can be carried
 * in a Bundle. Ids mix types: the school, session and account ids are ints, while the student
 * class, division and attendance session ids are Strings, so comparisons need the matching type.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UserSession implements Serializable {
    /**
     * IsAuthenticate is kept as a String, not a boolean, and has no getter.
     */
    @SerializedName("IsAuthenticate") private String isAuthenticate;
    @SerializedName("UaId") private int uaId;
    @SerializedName("UaType") private int uaType;
    @SerializedName("RegId") private int regId;
    @SerializedName("SchoolId") private int schoolId;
    @SerializedName("SchoolName") private String schoolName;
    @SerializedName("SchoolLogo") private String schoolLogo;
    @SerializedName("UsersName") private String usersName;
    @SerializedName("StudentName") private String studentName;
    @SerializedName("StudPhoto") private String studPhoto;
    /**
     * The notice count is a short, so it holds at most 32767. Like the class id, class name,
     * contact number, photo and attendance session name, it has no getter.
     */
    @SerializedName("NoticeCount") private short noticeCount;
    @SerializedName("StudClassId") private String studClassId;
    @SerializedName("StudDivId") private String studDivId;
    @SerializedName("StudClassName") private String studClassName;
    @SerializedName("Gender") private String gender;
    @SerializedName("ContactNo") private String contactNo;
    @SerializedName("SchoolShortName") private String schoolShortName;
    @SerializedName("SessionId") private int sessionId;
    @SerializedName("AttendanceSessionId") private String attendanceSessionId;
    @SerializedName("AttendanceSessionName") private String attendanceSessionName;
    /**
     * IsFirstLog reads as false when the key is missing, because a boolean field keeps its
     * default.
     */
    @SerializedName("IsFirstLog") private boolean firstLog;
    @SerializedName("UniqueId") private String uniqueId;

    public String getAttendanceSessionId() {
        return attendanceSessionId;
    }

    public String getGender() {
        return gender;
    }

    public int getRegId() {
        return regId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolShortName() {
        return schoolShortName;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getStudDivId() {
        return studDivId;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getUaId() {
        return uaId;
    }

    public int getUaType() {
        return uaType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUsersName() {
        return usersName;
    }

    public boolean isFirstLog() {
        return firstLog;
    }
}
