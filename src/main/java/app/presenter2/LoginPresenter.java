/*
 * Leave features for a PaymentView. Each request builds a new ReportSource with this presenter as
 * callback. onStart shows progress, and each result callback hides it before passing its object
 * on. Errors arrive already parsed as BaseResponse with a status code.
 */
package app.presenter2;

import model.remote.ReportSource;
import model.value.BaseResponse;
import model.value.DayStatus;
import model.value.LeaveData;
import model.value.LeaveRequest;
import presenter.LeavePresenter;
import view.callback.PaymentView;

/**
 * Leave card, leave day status and leave application through ReportSource for a PaymentView.
 */
public class LoginPresenter implements LeavePresenter {
    private final PaymentView view;

    public LoginPresenter(PaymentView view) {
        this.view = view;
    }

    @Override
    public void fetchLeaveDetails(String regId, String schoolId) {
        new ReportSource(this).loadCreditedLeaves(null, regId, schoolId);
    }

    @Override
    public void loadLeaveCard(String regId, String schoolId) {
        // Makes the same call as fetchLeaveDetails, so both entry points lead to the same reply.
        new ReportSource(this).loadCreditedLeaves(null, regId, schoolId);
    }

    @Override
    public void fetchLeaveDayStatus(String schoolId, String regId, String leaveDetailId, String fromDate, String toDate, String fullDay, String noon, String leaveSessionId) {
        // The date range and day options are forwarded unchanged; no checks happen here.
        new ReportSource(this).loadJoiningDetails(null, schoolId, regId, leaveDetailId, fromDate, toDate, fullDay, noon, leaveSessionId);
    }

    @Override
    public void submitLeave(LeaveRequest request) {
        // The whole LeaveRequest is handed over as the caller built it.
        new ReportSource(this).applyLeave(null, request);
    }

    @Override
    public void onStart() {
        view.showProgress();
    }

    @Override
    public void onFailure(int code, BaseResponse errorMessage) {
        view.hideProgress();
        // The status code is dropped; only the parsed response reaches onResponse.
        view.onResponse(errorMessage);
    }

    @Override
    public void onDayStatus(DayStatus status) {
        view.hideProgress();
        view.onDayStatusLoaded(status);
    }

    @Override
    public void onBaseResponse(BaseResponse data) {
        view.hideProgress();
        view.onActionResponse(data);
    }

    @Override
    public void onLeaveData(LeaveData data) {
        view.hideProgress();
        view.onLeaveDataLoaded(data);
    }
}
