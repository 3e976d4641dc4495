/*
 * Student attendance status decoded by Gson from the keys in each @SerializedName, with setters
 * for the status name and ids and read access to the name, roll number and entry flag.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class AttendanceStatus {
    @SerializedName("StatusName")
    private String statusName ;
    @SerializedName("RollNumber")
    private String rollNumber;
    @SerializedName("StudentName")
    private String studentName;

    /**
     * Maps an empty roll number to "0" so callers get a non-empty string; it calls equals on the
     * field, so the field must be non-null when this runs.
     */
    public String getRollNumber() {
        if(rollNumber.equals(""))
        {
            return "0";
        }
        else
        return rollNumber;
    }

    public String getStatusName() {
        return statusName;

    }
    public String getStudentName() {
        return studentName;
    }

    @SerializedName("StudentId")
    private String studentId;

    public boolean isEntryStatus() {
        return entryStatus;
    }

    @SerializedName("EntryStatus")
    private boolean entryStatus;

    @SerializedName("AttendanceStatusId")
    private String attendanceStatusId;
    @SerializedName("StatusId")
    private String statusId;


    /**
     * Explicit no-argument constructor that Gson can use to create the instance before it fills
     * the fields.
     */
    public AttendanceStatus()
    {

    }

    public void setAttendanceStatusId(String attendanceStatusId) {
        this.attendanceStatusId = attendanceStatusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
