/*
 * Forwards course, fee-detail and receipt requests, each to a new FeeRepository with this
 * presenter as callback. Courses and fee details arrive as JSON, are parsed into
 * StudentFeesResponse and go to onFeesLoaded and onFeesUpdated. A receipt arrives as a raw
 * ResponseBody. Each callback first ends the progress with onFinish.
 */
package app.presenter2;

import com.google.gson.Gson;

import model.remote.FeeRepository;
import model.value.BaseResponse;
import model.value.StudentFeesResponse;
import okhttp3.ResponseBody;
import presenter.FeesPresenter;
import view.callback.BillView;

/**
 * Loads a student's courses, fee details and fee receipts through FeeRepository and shows them on
 * the BillView. Every request builds its own repository.
 */
public class ChatPresenter implements FeesPresenter {
    private final BillView view;

    public ChatPresenter(BillView view) {
        this.view = view;
    }

    @Override
    public void fetchCourses(String schoolId, String studentId) {
        new FeeRepository(this).loadStudentCourses(schoolId, studentId);
    }

    @Override
    public void fetchFeeDetails(String schoolId, String studentId, String courseId) {
        new FeeRepository(this).loadFeeDetails(schoolId, studentId, courseId);
    }

    @Override
    public void downloadReceipt(String schoolId, String dcrId) {
        new FeeRepository(this).downloadReceipt(schoolId, dcrId);
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onFeesError(short code, String error) {
        view.onFinish();
        // The error body is parsed as BaseResponse and handed over with its status code, leaving
        // the view to decide what to show.
        BaseResponse response = new Gson().fromJson(error, BaseResponse.class);
        view.onItemResponse(code, response);
    }

    @Override
    public void onStudentCourses(String data) {
        view.onFinish();
        StudentFeesResponse response = new Gson().fromJson(data, StudentFeesResponse.class);
        view.onFeesLoaded(response);
    }

    @Override
    public void onFeesDetails(String data) {
        view.onFinish();
        StudentFeesResponse response = new Gson().fromJson(data, StudentFeesResponse.class);
        view.onFeesUpdated(response);
    }

    @Override
    public void onReceiptLoaded(ResponseBody body) {
        view.onFinish();
        // The receipt body is passed on unread, so the view must consume it.
        view.onDownload(body);
    }

    @Override
    public void onReceiptFailed(String message) {
        view.onFinish();
        // A failed receipt gives plain text, unlike onFeesError, which parses JSON.
        view.onMessage(message);
    }
}
