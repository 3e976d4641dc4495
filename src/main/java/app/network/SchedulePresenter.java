/*
 * Loads class schedules for a NoticeView. saveSchedule forwards the request JSON, the ids and the
 * date range to ClassDataRemoteSource, and each reply hides loading before it reaches the view.
 */
package app.network;

import app.registration.NoticeView;
import com.google.gson.Gson;
import model.remote.ClassDataRemoteSource;
import model.value.ClassScheduleResponse;

/**
 * Presenter for schedule requests. Each save uses a new ClassDataRemoteSource, which calls back
 * into onTimetableLoaded or onError.
 */
public class SchedulePresenter implements contract.data.TimetableRequester {
    NoticeView view;
    public SchedulePresenter(NoticeView view){
        this.view = view;

    }

    @Override
    public void showProgress() {
        view.onLoadFailed();
    }

    @Override
    public void saveSchedule(String message2Json, String schoolId, String classId, String startDate, String endDate) {
        ClassDataRemoteSource remote = new ClassDataRemoteSource(this);
        remote.loadClassSchedule(message2Json, schoolId, classId, startDate, endDate);


    }

    @Override
    public void onTimetableLoaded(String data) {

        view.hideLoading();

        Gson gson = new Gson();
        // The body is parsed as ClassScheduleResponse; empty data yields null, which the view
        // receives unchanged.
        ClassScheduleResponse response = gson.fromJson(data, ClassScheduleResponse.class);
        view.onTimetableLoaded(response);


    }

    @Override
    public void onError(int code, String message) {
        view.hideLoading();
        // The code and raw message are passed through without parsing.
        view.onError(code, message);
    }
}
