package model.value;

import d.b.b.v.c_2;
import java.util.List;

/**
 * Pairs the status options with the students listed for event attendance.
 */
public class StudentAttendanceList {
    @c_2("status")
    List<StatusRecord> status;
    @c_2("StudentForEventAttendance")
    List<AttendanceRecord4> studentForEventAttendance;


    public List<StatusRecord> getStatus() {
        return status;
    }

    public List<AttendanceRecord4> getStudentForEventAttendance() {
        return studentForEventAttendance;
    }
}
