/*
 * Adds the per-subject attendance list, read by Gson from the "StudentAttendance" key, to the
 * shared response fields; the getter returns null when that key is missing.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceResponse extends BaseResponse {
    @SerializedName("StudentAttendance")
    private List<SubjectAttendance> studentAttendance;

    public List<SubjectAttendance> getStudentAttendance() {
        return studentAttendance;
    }
}
