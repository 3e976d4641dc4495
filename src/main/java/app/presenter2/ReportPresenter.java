/*
 * Sends an e-mail and user type to a new ForgotPasswordRepository. Both the success and the error
 * reply are parsed from JSON into BaseResponse; the first goes to onAccountSaved and the second to
 * onAccountResponse, each after onFinish ends progress.
 */
package app.presenter2;

import com.google.gson.Gson;

import model.remote.ForgotPasswordRepository;
import model.value.BaseResponse;
import presenter.listener.ForgotPasswordPresenter;
import view.callback.AccountView;

/**
 * Sends a forgotten-password request (e-mail and user type) through ForgotPasswordRepository and
 * shows the server's reply on the AccountView.
 */
public class ReportPresenter implements ForgotPasswordPresenter {
    private final AccountView view;

    public ReportPresenter(AccountView view) {
        this.view = view;
    }

    public void fetchRecords(String emailId, int uaType) {
        new ForgotPasswordRepository(this).sendForgotPassword(emailId, uaType);
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onError(short status, String error) {
        view.onFinish();
        // The status code is not passed on; the view sees only the parsed body.
        BaseResponse response = new Gson().fromJson(error, BaseResponse.class);
        view.onAccountResponse(response);
    }

    @Override
    public void onResult(String result) {
        view.onFinish();
        BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
        view.onAccountSaved(response);
    }
}
