/*
 * Registers a faculty member on the server and then saves it in the local FacultyRepository.
 * register keeps the profile in a field and sends it as JSON through InfoRemoteSource.
 * onFacultyRegistered combines the id from the server's reply with the stored school id and name
 * and saves the faculty with a true flag. The dialog listener is dismissed on both the success and
 * the error reply.
 */
package app.presenter.enroll;

import com.google.gson.Gson;

import contract.common.RegistrationPresenter;

import model.remote.InfoRemoteSource;
import model.value.BaseResponse;
import model.value.FacultyProfile;

import app.repo.FacultyRepository;

import app.dialog.DialogMessageListener;

public class ReportPresenter implements RegistrationPresenter {

    private DialogMessageListener view;

    private FacultyProfile model;

    public ReportPresenter(DialogMessageListener view) {
        this.view = view;
    }


    @Override
    public void showProgress() {
        // Progress is shown through the listener's onConfirm.
        view.onConfirm();
    }

    @Override
    public void register(FacultyProfile facultyProfile) {
        // Kept so that onFacultyRegistered can read the school id and faculty name once the reply arrives.
        model = facultyProfile;
        Gson gson = new Gson();
        String text = gson.toJson(facultyProfile);
        new InfoRemoteSource(this).registerFaculty(text);
    }

    @Override
    public void onData(String data) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onFacultyRegistered(String data) {
        view.onDismiss();
        if(data != null){
            Gson gson = new Gson();
            BaseResponse response = gson.fromJson(data, BaseResponse.class);
            // The faculty id comes from the reply; only the school id and the name come from the
            // stored profile.
            new FacultyRepository().saveFaculty(model.getSchoolId(), response.getId(), model.getFacultyName(), true);
            view.onSubtitle("");

        }
    }

    @Override
    public void onError(short errorCode, String errorBody) {
        view.onDismiss();
        // Errors dismiss the dialog and set an empty title without showing the error body.
        view.onTitle("");
    }

}
