package contract.data;

/**
 * Parent attendance presenter: the requests and the remote callbacks with short error codes.
 */
public interface AttendanceController {
    void saveStudent(String schoolId, String teacherId, String sessionId, String uaType);

    void updateStudent(int studentId, int divId, String month, String year, String subjectId);

    void deleteStudent(int studentId, int divId, String month, String year);

    void showLoading();

    void showError(short code, String message);

    void onClassSubjectsLoaded(String data);

    void onStudentsLoaded(String data);
}
