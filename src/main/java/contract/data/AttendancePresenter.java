package contract.data;

import model.value.AttendanceRecord2;

/**
 * Attendance marking presenter: the requests and the remote callbacks. Most requests take several
 * positional strings, so a swapped argument compiles unnoticed.
 */
public interface AttendancePresenter {
    void loadStudents(String schoolId, String divId, String date, String subjectId);

    void loadFacultyData(String schoolId, String teacherId, String sessionId, String uaType);

    void fetchStudentAttendance(String schoolId, String divId, String date);

    void submitAttendance(AttendanceRecord2 record);

    void saveAttendance(AttendanceRecord2 record);

    void lockAttendance(AttendanceRecord2 record);

    void lockAttendance(String attendanceId);

    void onStart();

    void onFailure(short code, String message);

    void onFieldsSuccess(String data);

    void onDataSuccess(String data);

    void onMarkSuccess(String data);

    void onHoldSuccess(String data);
}
