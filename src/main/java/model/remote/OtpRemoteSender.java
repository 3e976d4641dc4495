/*
 * Posts a mobile number and an email address to the user-credentials URL and reports the outcome
 * to the OtpPresenter. HttpRequestTask calls onStart and then onFailure or onSuccess, which map to
 * showLoading, onOtpError and onOtpResponse. The raw response string is passed on unparsed.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.EmailCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.OtpPresenter;

public class OtpRemoteSender implements EmailCallback {

    /**
     * Receives the loading, error and response callbacks of the credentials request.
     */
    private OtpPresenter presenter;

    public OtpRemoteSender(OtpPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void requestCredentials(String mobile, String email) {
        ServiceUrl serviceUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mobile", mobile);
        params.put("email", email);
        // The task is created and executed in a single expression, so no reference to it is kept.
        new HttpRequestTask(serviceUrl.getUserCredentialsUrl(),
                params, null, "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.onOtpError(code, error);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Any exception thrown by onOtpResponse is printed and swallowed; it does
                        // not reach HttpRequestTask and does not trigger onOtpError.
                        try {
                            presenter.onOtpResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute();
    }
}
