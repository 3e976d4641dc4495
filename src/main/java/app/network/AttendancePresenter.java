package app.network;

import com.google.gson.Gson;

import contract.data.SchoolSettingsView;

import model.remote.SchoolSettingsRemote;
import model.value.BaseResponse;
import model.value.WeekOffResponse;

import app.registration.StudentEditView;

/**
 * School settings presenter for week-off loading, saving and contact updates. Each call creates a
 * new SchoolSettingsRemote bound to this presenter.
 */
public class AttendancePresenter implements SchoolSettingsView {

    StudentEditView view;

    public AttendancePresenter(StudentEditView view) {
        this.view = view;
    }

    @Override
    public void onStart(){
        view.showProgress();
    }

    @Override
    public void onSuccess(String data){
        view.hideProgress();
        // Success replies are parsed as WeekOffResponse. Update and save replies come through
        // their own callbacks as BaseResponse.
        WeekOffResponse weekOffResponse = new Gson().fromJson(data, WeekOffResponse.class);
        view.showWeekOff(weekOffResponse);
    }

    @Override
    public void saveSettings(String data){
        new SchoolSettingsRemote(this).onMessage(data);
    }

    @Override
    public void onUpdateResult(String data){
        view.hideProgress();
        BaseResponse response = new Gson().fromJson(data, BaseResponse.class);
        // Kept separate from onSaveResult so the view can report updates and saves differently.
        view.showUpdateResult(response);
    }

    @Override
    public void onSaveResult(String data){
        view.hideProgress();
        BaseResponse response = new Gson().fromJson(data, BaseResponse.class);
        view.showSaveResult(response);
    }

    @Override
    public void updateContact(String code, String length) {
        new SchoolSettingsRemote(this).onContact(code, length);
    }

    @Override
    public void loadSettings(int schoolId, int userId) {
        new SchoolSettingsRemote(this).onIds(schoolId, userId);
    }

    @Override
    public void onError(short errorCode, String errorBody){
        view.hideProgress();
        // The code and raw body go to the view without being parsed.
        view.showError(errorCode, errorBody);
    }
}
