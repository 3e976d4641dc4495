/*
 * Holds one attendance entry read from JSON by Gson, which fills the private fields by reflection
 * using each @SerializedName key. The class has no setters, so values come only from
 * deserialization. Getters expose the date, status, class, division, faculty and student names.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class AttendanceRecord {

    @SerializedName("ClassID")
    private String classId;

    @SerializedName("DivID")
    private String divId;

    @SerializedName("ClassName")
    private String className;

    @SerializedName("DivName")
    private String divName;

    @SerializedName("StudName")
    private String studentName;

    @SerializedName("StudID")
    private String studentId;

    @SerializedName("FacultyName")
    private String facultyName;

    @SerializedName("ContactNo")
    private String contactNo;

    /**
     * Gson matches the key exactly as spelled, so this field stays null unless the payload uses
     * "AttendancedIncharge".
     */
    @SerializedName("AttendancedIncharge")
    private String attendanceIncharge;

    @SerializedName("AttendanceDate")
    private String attendanceDate;

    @SerializedName("AttendanceStatus")
    private String attendanceStatus;


    /**
     * Returned as the raw JSON string with no date parsing, so its format is whatever the server
     * sends.
     */
    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public String getClassName() {
        return className;
    }

    public String getDivName() {
        return divName;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getStudentName() {
        return studentName;
    }
}
