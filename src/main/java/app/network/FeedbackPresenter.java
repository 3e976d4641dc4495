/*
 * Loads homework entries for a SubjectView through CalendarRemote. fetchFeedback sends the request
 * with this presenter as its callback. showResult parses the returned JSON array into
 * HomeworkDetail objects for the view. Errors only hide the progress indicator.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import contract.data.CalendarView;

import model.remote.CalendarRemote;
import model.value.HomeworkDetail;

import app.registration.SubjectView;

public class FeedbackPresenter implements CalendarView {

    private final SubjectView view;

    public FeedbackPresenter(SubjectView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void showResult(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        // The TypeToken keeps the List element type, which a plain class literal would lose.
        Type type = new TypeToken<List<HomeworkDetail>>(){}.getType();
        // There is no null check. Null data reaches showHomework as null.
        List<HomeworkDetail> studentLeaveList = gson.fromJson(data, type);
        view.showHomework(studentLeaveList);
    }

    @Override
    public void showError(short errorCode, String errorBody) {
        // The error code and body are dropped, and the view gets no message.
        view.hideProgress();
    }

    public void fetchFeedback(int userId, String facultyId) {
        CalendarRemote model = new CalendarRemote(this);
        // The reply comes back to showResult.
        model.loadParentHomeworkImages(userId, facultyId);
    }
}
