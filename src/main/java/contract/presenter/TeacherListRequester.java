package contract.presenter;

import presenter.contract.CalendarPresenter;

/**
 * Presenter for the month-wise homework calendar; receives the remote callbacks.
 */
public interface TeacherListRequester extends CalendarPresenter {
    void assignClass(int schoolId, String requestJson, String token);
}
