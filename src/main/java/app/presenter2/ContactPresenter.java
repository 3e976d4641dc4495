package app.presenter2;

import com.google.gson.Gson;

import model.remote.UploadRemote;
import model.value.BaseResponse;
import model.value.Message2;
import presenter.UploadView;
import view.callback.LoginView;

/**
 * Sends one message, with its optional attachment, through UploadRemote. The success reply goes to
 * the view as JSON text, an error reply as a parsed BaseResponse.
 */
public class ContactPresenter implements UploadView {
    private final LoginView view;

    public ContactPresenter(LoginView view) {
        this.view = view;
    }

    public void sendMessage(Message2 message) {
        new UploadRemote(this).sendBroadcast(message);
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void showSuccess(String data) {
        view.onFinish();
        view.onError(data);
    }

    @Override
    public void showError(int code, String errorMessage) {
        view.onFinish();
        BaseResponse response = new Gson().fromJson(errorMessage, BaseResponse.class);
        view.onLoginResponse(response);
    }
}
