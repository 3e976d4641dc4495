/*
 * Carries the student rows and status items from a JSON reply, plus a holiday flag from IsHoliday
 * that is false when the key is missing.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StudentDataResponse {
    @SerializedName("GetStudentDataList") List<AttendanceRecord3> studentDataList;
    @SerializedName("GetStatusData") List<StatusItem> statusDataList;
    @SerializedName("IsHoliday") private boolean holiday;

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
