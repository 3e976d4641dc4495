package model.value;

import d.b.b.v.c_2;
import java.util.List;

public class StudentDataResponse {
    @c_2("GetStudentDataList") List<AttendanceRecord3> studentDataList;
    @c_2("GetStatusData") List<StatusItem> statusDataList;
    /**
     * This is a primitive boolean, so it reads false whenever it was never assigned.
     */
    @c_2("IsHoliday") private boolean holiday;

    public List<AttendanceRecord3> getStudentDataList() {
        return studentDataList;
    }

    public List<StatusItem> getStatusDataList() {
        return statusDataList;
    }

    public boolean isHoliday() {
        return holiday;
    }
}
