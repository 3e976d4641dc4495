/*
 * Looks up a faculty registration code by POSTing to the shared registration endpoint, with type
 * fixed at "2" and the caller's JSON text under id. Progress, failure and the raw result are
 * relayed to a Type2RegistrationPresenter.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.SingleTextCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.listener.Type2RegistrationPresenter;

public class Type2RegistrationRepository implements SingleTextCallback {
   private final Type2RegistrationPresenter view;

    public Type2RegistrationRepository(Type2RegistrationPresenter view) {
        this.view = view;
    }

    @Override
    public void lookUpFacultyCode(String jsonBody) {
        String url = new ServiceUrl().getRegisterUrl();
        LinkedHashMap<String, String> stringHeader = new LinkedHashMap<>();
        // The constant "2" is the only thing that separates this request from
        // Type3RegistrationRepository's lookup, which uses the same URL with "3".
        stringHeader.put("type", "2");
        stringHeader.put("id", jsonBody);
        new HttpRequestTask(url, stringHeader, null, "POST", new HttpRequestTask.ResponseCallback() {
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
                // An exception thrown by the presenter is printed and swallowed, so no error
                // callback follows it.
                try {
                    view.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }
}
