/*
 * Loads teacher messages for a SettingsView through DivisionRemoteSource and parses the JSON
 * replies with Gson. Each callback checks that the view is not null before hiding loading and
 * passing on the result, so replies that arrive without a view are dropped.
 */
package app.network;

import app.registration.SettingsView;
import com.google.gson.Gson;
import model.remote.DivisionRemoteSource;
import model.value.BaseResponse;
import model.value.MessageData;

public class ExamPresenter2 implements contract.presenter.ExamRequester {
    private SettingsView view;
    public ExamPresenter2(SettingsView view){
        this.view = view;
    }
    @Override
    public void showProgress() {
        if(view != null){
            view.showLoading();

        }
    }



    @Override
    public void onError(int statusCode, String data) {
        if(view != null){
            view.hideLoading();
            Gson gson = new Gson();
            BaseResponse response = gson.fromJson(data, BaseResponse.class);
            // Only the message text reaches the view. Empty data makes Gson return null, and the
            // status code is then reported instead.
            view.onError(response != null ? response.getMessage() : String.valueOf(statusCode));
        }

    }

    @Override
    public void onTeachersLoaded(String data) {
        if(view != null){
            view.hideLoading();
            Gson gson = new Gson();
            // The body is parsed as MessageData; an empty body yields null, which is passed to the
            // view as it is.
            MessageData response = gson.fromJson(data, MessageData.class);
            view.onMessagesLoaded(response);
        }
    }

    @Override
    public void loadExamSchedule(int schoolId, int previousDays) {
        DivisionRemoteSource remote = new DivisionRemoteSource(this);
        remote.loadTeachers(schoolId, previousDays);

    }
}
