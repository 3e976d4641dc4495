/*
 * Posts a faculty registration through HttpRequestTask using text the caller has already prepared.
 * Progress, errors and the raw reply are reported to a RegistrationPresenter.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.TextOnlyCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.RegistrationPresenter;

public class InfoRemoteSource implements TextOnlyCallback {

    private final RegistrationPresenter view;

    public InfoRemoteSource(RegistrationPresenter view) {
        this.view = view;
    }

    @Override
    public void registerFaculty(String request) {
        ServiceUrl configUrl = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The string is sent exactly as given. Unlike CourseRemoteSource.registerFaculty, nothing is
        // serialized here, so the caller supplies the final text.
        params.put("info", request);

        // The endpoint is the same faculty registration URL that CourseRemoteSource uses; only the
        // caller and the receiving presenter differ.
        new HttpRequestTask(configUrl.getFacultyRegistrationUrl(), params, null, "POST", new HttpRequestTask.ResponseCallback() {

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
                // An exception thrown by onFacultyRegistered is printed and swallowed, so it never
                // reaches onError.
                try {
                    view.onFacultyRegistered(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

}
