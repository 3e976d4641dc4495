/*
 * Registers a student by serializing a StudentProfile to JSON and posting it through
 * HttpRequestTask. Progress, errors and the raw server reply are reported to a
 * StudentRegistrationPresenter.
 */
package model.remote;

import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

import model.callback.ResultCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import model.value.StudentProfile;
import ui.presenter.StudentRegistrationPresenter;

public class RegistrationRemoteSource implements ResultCallback {

    private final StudentRegistrationPresenter view;

    public RegistrationRemoteSource(StudentRegistrationPresenter view) {
        this.view = view;
    }
    
    @Override
    public void registerStudent(StudentProfile user) {
        String response = new Gson().toJson(user);
        // A short notice is logged on every call; the registration JSON itself is not logged.
        Log.d("Registration1", "Submitting student registration");

        ServiceUrl configUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Leading and trailing whitespace is trimmed from the JSON before it is posted as the
        // reginfo field.
        params.put("reginfo", response.trim());

        new HttpRequestTask(configUrl.getStudentRegistrationUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {

            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short responseCode, String errorMessage) {
                view.onError(responseCode, errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                // An exception thrown while onStudentRegistered handles the reply is printed and
                // dropped rather than routed to onError.
                try {
                    view.onStudentRegistered(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();

    }
}
