package contract.network;

import contract.data.AttendancePresenter;

/**
 * Presenter for marking and locking attendance; receives the remote callbacks.
 */
public interface ExamPresenterApi extends AttendancePresenter {
}
