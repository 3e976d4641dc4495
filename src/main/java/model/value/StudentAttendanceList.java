/*
 * Pairs the list of status options with the list of students for event attendance, both parsed by
 * Gson from one reply. Either list is null if its key is missing.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StudentAttendanceList {
    @SerializedName("status")
    List<StatusRecord> status;
    @SerializedName("StudentForEventAttendance")
    List<AttendanceRecord4> studentForEventAttendance;


    public List<StatusRecord> getStatus() {
        return status;
    }

    public List<AttendanceRecord4> getStudentForEventAttendance() {
        return studentForEventAttendance;
    }
}
