/*
 * Sends a forgot-password request as a POST through HttpRequestTask, with the entered text under
 * emailId and the counter under ua_type, and relays progress, failure and the raw result to a
 * ForgotPasswordPresenter.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.CounterCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.listener.ForgotPasswordPresenter;

public class ForgotPasswordRepository implements CounterCallback {
    private final ForgotPasswordPresenter view;
    public ForgotPasswordRepository(ForgotPasswordPresenter view) {
        this.view = view;
    }

    @Override
    public void sendForgotPassword(String text, int counter) {
        String url = new ServiceUrl().getForgotPasswordUrl();
        LinkedHashMap<String, String> rawParams = new LinkedHashMap<>();
        rawParams.put("emailId",text);
        // The map holds only strings, so the int becomes its decimal text: a counter of 2 is
        // stored as "2".
        rawParams.put("ua_type",String.valueOf(counter));
        new HttpRequestTask(url, rawParams, null, "POST", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.showProgress();
            }
            @Override
            public void onFailure(short status, String error) {
              view.onError(status,error);
            }
            @Override
            public void onSuccess(String result) {

                // An exception thrown by the presenter while handling the result is printed and
                // swallowed, so the request ends without any error callback.
                try {
                    view.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }
}
