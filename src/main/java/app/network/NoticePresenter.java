/*
 * Loads homework image entries for a CourseView through TimetableSource, either for a faculty or,
 * with an extra account id, through the admin source call. Both fetch methods build a new
 * TimetableSource bound to this presenter. onSuccess parses the JSON array into HomeworkDetail
 * objects, and onFailure only hides progress.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import contract.network.NoticePresenterApi;

import model.remote.TimetableSource;
import model.value.HomeworkDetail;

import app.registration.CourseView;

public class NoticePresenter implements NoticePresenterApi {

    private final CourseView view;

    public NoticePresenter(CourseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showProgress();
    }

    @Override
    public void onSuccess(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        Type type = new TypeToken<List<HomeworkDetail>>(){}.getType();
        // A null or empty body parses to null and is passed to the view as it is.
        List<HomeworkDetail> studentLeaveList = gson.fromJson(data, type);
        view.showHomeworkList(studentLeaveList);
    }

    @Override
    public void onFailure(short errorCode, String errorBody) {
        view.hideProgress();
    }

    @Override
    public void fetchFacultyHomework(int year, String schoolId, String date, String customId) {
        TimetableSource model = new TimetableSource(this);
        model.loadFacultyHomeworkImages(year, schoolId, date, customId);
    }

    @Override
    public void fetchClassHomework(int year, String schoolId, String date, String customId, String accountId) {
        TimetableSource model = new TimetableSource(this);
        // Differs from fetchFacultyHomework only in the accountId argument and the admin source
        // method it calls.
        model.loadFacultyHomeworkImagesByAdmin(year, schoolId, date, customId, accountId);
    }
}
