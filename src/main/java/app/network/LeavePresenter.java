package app.network;

import com.google.gson.Gson;

import contract.data.SupportView;

import model.remote.SupportRemote;
import model.value.BaseResponse;

import app.registration.StudentStatusView;

/**
 * Sends one request built from a key, school id and month. Both success and error bodies are
 * parsed as BaseResponse.
 */
public class LeavePresenter implements SupportView {

    private final StudentStatusView view;

    public LeavePresenter(StudentStatusView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showProgress();
    }


    @Override
    public void onSuccess(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        BaseResponse response = gson.fromJson(data, BaseResponse.class);
        // The view tells outcomes apart only by which method is called, since both receive a
        // BaseResponse.
        view.showSuccess(response);
    }

    @Override
    public void onError(short errorCode, String errorBody) {
        view.hideProgress();
        Gson gson = new Gson();
        BaseResponse response = gson.fromJson(errorBody, BaseResponse.class);
        view.showFailure(response);
    }

    @Override
    public void submitRequest(String keyGenerated, String schoolId, String month) {
        SupportRemote model = new SupportRemote(this);
        model.onTripleText(keyGenerated, schoolId, month);
    }
}
