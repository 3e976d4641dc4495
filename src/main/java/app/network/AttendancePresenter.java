/*
 * Handles weekly-off settings for a StudentEditView through SchoolSettingsRemote. Each request
 * method builds a new SchoolSettingsRemote with this presenter as its callback. The replies arrive
 * as JSON strings; each show callback hides progress, parses the string with Gson and passes the
 * typed result to the view. showLoading starts the indicator, and every reply callback, showError
 * included, hides it again.
 */
package app.network;

import com.google.gson.Gson;

import contract.data.SchoolSettingsView;

import model.remote.SchoolSettingsRemote;
import model.value.BaseResponse;
import model.value.WeekOffResponse;

import app.registration.StudentEditView;

public class AttendancePresenter implements SchoolSettingsView {

    StudentEditView view;

    public AttendancePresenter(StudentEditView view) {
        this.view = view;
    }

    @Override
    public void showLoading(){
        view.showProgress();
    }

    @Override
    public void showContactResult(String data){
        view.hideProgress();
        // This callback carries the weekly-off payload, so it is parsed as WeekOffResponse rather
        // than BaseResponse.
        WeekOffResponse weekOffResponse = new Gson().fromJson(data, WeekOffResponse.class);
        view.onWeekOffLoaded(weekOffResponse);
    }

    @Override
    public void saveWeekOff(String data){
        new SchoolSettingsRemote(this).insertWeeklyOff(data);
    }

    @Override
    public void showIdsResult(String data){
        view.hideProgress();
        BaseResponse response = new Gson().fromJson(data, BaseResponse.class);
        // Kept separate from showMessageResult so the view can report updates and saves differently.
        view.onSubmitResponse(response);
    }

    @Override
    public void showMessageResult(String data){
        view.hideProgress();
        BaseResponse response = new Gson().fromJson(data, BaseResponse.class);
        view.onStatusReceived(response);
    }

    @Override
    public void loadWeekOff(String code, String length) {
        new SchoolSettingsRemote(this).loadWeekOff(code, length);
    }

    @Override
    public void refreshWeekOff(int schoolId, int userId) {
        // Sends the lock request; the reply comes back through one of this presenter's callbacks.
        new SchoolSettingsRemote(this).lockWeekOff(schoolId, userId);
    }

    @Override
    public void showError(short errorCode, String errorBody){
        // The raw error code and body go to the view unparsed, unlike the success paths.
        view.hideProgress();
        view.onError(errorCode, errorBody);
    }
}
