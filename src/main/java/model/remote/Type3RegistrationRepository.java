/*
 * Looks up a student registration code by POSTing to the shared registration endpoint, with type
 * fixed at "3" and the caller's JSON text under id. Progress, failure and the raw result are
 * relayed to a Type3RegistrationPresenter.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.NoteCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.listener.Type3RegistrationPresenter;

public class Type3RegistrationRepository implements NoteCallback {
    private final Type3RegistrationPresenter view;

    public Type3RegistrationRepository(Type3RegistrationPresenter view) {
        this.view = view;
    }

    @Override
    public void lookUpStudentCode(String jsonBody) {
        String url = new ServiceUrl().getRegisterUrl();
        LinkedHashMap<String, String> stringHeader = new LinkedHashMap<>();
        // Same URL and keys as the faculty lookup; only this type value differs between the two
        // repositories.
        stringHeader.put("type", "3");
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
                // Presenter exceptions are printed and swallowed, leaving the request without an
                // error callback.
                try {
                    view.onResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }
}
