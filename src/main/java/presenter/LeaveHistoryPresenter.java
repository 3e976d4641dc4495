/*
 * Display callbacks for leave history: a LeaveApplication list, a short-coded error, or a load
 * error string.
 */
package presenter;

import java.util.List;

import model.value.LeaveApplication;

public interface LeaveHistoryPresenter {
    void showLeaveHistory(List<LeaveApplication> data);

    void showError(short code, String errorMessage);

    void showLoadError(String error);

    void hideProgress();
}
