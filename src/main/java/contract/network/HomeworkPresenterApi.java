package contract.network;

import contract.data.AttendanceView;

/**
 * Presenter for blocking students: student list and login-status change.
 */
public interface HomeworkPresenterApi extends AttendanceView {
    void changeStudentStatus(String uniqueId, String status);
}
