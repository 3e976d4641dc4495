/*
 * Sends a bulk notice through SupportRemote for a StudentStatusView. sendBulkNotice starts the
 * request with this presenter as its callback. Success and error bodies are both parsed as
 * BaseResponse after progress is hidden; they go to onNoticeSent and showApiError.
 */
package app.network;

import com.google.gson.Gson;

import contract.data.SupportView;

import model.remote.SupportRemote;
import model.value.BaseResponse;

import app.registration.StudentStatusView;

public class LeavePresenter implements SupportView {

    private final StudentStatusView view;

    public LeavePresenter(StudentStatusView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }


    @Override
    public void showResult(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        BaseResponse response = gson.fromJson(data, BaseResponse.class);
        view.onNoticeSent(response);
    }

    @Override
    public void showError(short errorCode, String errorBody) {
        view.hideProgress();
        Gson gson = new Gson();
        BaseResponse response = gson.fromJson(errorBody, BaseResponse.class);
        view.showApiError(response);
    }

    @Override
    public void sendBulkNotice(String keyGenerated, String schoolId, String month) {
        SupportRemote model = new SupportRemote(this);
        model.sendNotice(keyGenerated, schoolId, month);
    }
}
