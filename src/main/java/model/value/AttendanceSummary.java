package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

/**
 * Every count arrives as a string, so callers must parse it before any arithmetic. attendanceDate
 * and schoolId have no getters.
 */
public class AttendanceSummary implements Serializable {
    @c_2("AttndanceDate")
    private String attendanceDate;
    @c_2("Total")
    private String total;
    @c_2("Present")
    private String present;
    @c_2("Pod")
    private String pod;
    @c_2("Leave")
    private String leave;
    @c_2("Absent")
    private String absent;
    @c_2("Taken")
    private String taken;
    @c_2("NotTaken")
    private String notTaken;
    @c_2("HalfDay")
    private String halfDay;
    @c_2("SchoolId")
    private String schoolId;

    public String getAbsent() {
        return absent;
    }

    public String getHalfDay() {
        return halfDay;
    }

    public String getLeave() {
        return leave;
    }

    public String getNotTaken() {
        return notTaken;
    }

    public String getPod() {
        return pod;
    }

    public String getPresent() {
        return present;
    }

    public String getTotal() {
        return total;
    }
}
