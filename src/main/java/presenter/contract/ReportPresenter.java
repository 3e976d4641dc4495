/*
 * Attendance report callbacks: a loading signal, one shared error method, and three success
 * methods each passing raw string data.
 */
package presenter.contract;

/**
 * Receives attendance report replies from ReportRepository.
 */
public interface ReportPresenter {
    void showLoading();
    void showError(short code, String error);
    void onClassSubjectsLoaded(String data);
    void onStudentAttendanceLoaded(String data);
    void onStudentsLoaded(String data);
}
