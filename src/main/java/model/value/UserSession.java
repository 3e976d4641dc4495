package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

/**
 * Every field is a primitive or a String, so the whole object can be serialized as it stands.
 */
public class UserSession implements Serializable {
    /**
     * The authentication flag is kept as a String, not a boolean, so any check on it must compare
     * text.
     */
    @c_2("IsAuthenticate") private String isAuthenticate;
    @c_2("UaId") private int uaId;
    @c_2("UaType") private int uaType;
    @c_2("RegId") private int regId;
    @c_2("SchoolId") private int schoolId;
    @c_2("SchoolName") private String schoolName;
    @c_2("SchoolLogo") private String schoolLogo;
    @c_2("UsersName") private String usersName;
    @c_2("StudentName") private String studentName;
    @c_2("StudPhoto") private String studPhoto;
    /**
     * A short holds at most 32767, so a larger count cannot be stored in this field.
     */
    @c_2("NoticeCount") private short noticeCount;
    @c_2("StudClassId") private String studClassId;
    @c_2("StudDivId") private String studDivId;
    @c_2("StudClassName") private String studClassName;
    @c_2("Gender") private String gender;
    @c_2("ContactNo") private String contactNo;
    @c_2("SchoolShortName") private String schoolShortName;
    /**
     * sessionId is an int while attendanceSessionId is a String. They are separate values with
     * separate getters.
     */
    @c_2("SessionId") private int sessionId;
    @c_2("AttendanceSessionId") private String attendanceSessionId;
    @c_2("AttendanceSessionName") private String attendanceSessionName;
    @c_2("IsFirstLog") private boolean firstLog;
    @c_2("UniqueId") private String uniqueId;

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
