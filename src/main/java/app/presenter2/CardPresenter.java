/*
 * Forwards three lookups to one ExamRepository built with this presenter as callback and shows
 * each reply on the ContactView. The sessions reply goes to onDataLoaded, classes to onDataUpdated
 * and sections to onDataSaved, each parsed as ExamData after onFinish ends the progress. Section
 * errors go to onSaveError and other errors to onError, both through errorText.
 */
package app.presenter2;

import com.google.gson.Gson;

import model.remote.ExamRepository;
import model.value.BaseResponse;
import model.value.ExamData;
import presenter.ResultPresenter;
import view.callback.ContactView;

/**
 * Loads a student's result sessions, classes (with result formats) and sections through
 * ExamRepository and shows them on the ContactView.
 */
public class CardPresenter implements ResultPresenter {
    private final ContactView view;
    /**
     * One repository serves all three lookups for the presenter's life.
     */
    private final ExamRepository repository;

    public CardPresenter(ContactView view) {
        this.view = view;
        this.repository = new ExamRepository(this);
    }

    public void getSessions(String studentId, String schoolId) {
        repository.loadExamSessions(studentId, schoolId);
    }

    public void getCourses(String studentId, String sessionId, String schoolId) {
        repository.loadExamClasses(studentId, sessionId, schoolId);
    }

    public void getSections(String studentId, String sessionId, String schoolId, String classId) {
        repository.loadExamSections(studentId, sessionId, schoolId, classId);
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onError(short code, String message) {
        view.onFinish();
        // Errors reach the view as plain text, not as a parsed object.
        view.onError(errorText(message));
    }

    @Override
    public void onExamClasses(String response) {
        view.onFinish();
        view.onDataUpdated(new Gson().fromJson(response, ExamData.class));
    }

    @Override
    public void onExamSessions(String response) {
        view.onFinish();
        view.onDataLoaded(new Gson().fromJson(response, ExamData.class));
    }

    @Override
    public void onExamSectionError(short code, String message) {
        view.onFinish();
        view.onSaveError(errorText(message));
    }

    @Override
    public void onExamSections(String response) {
        view.onFinish();
        view.onDataSaved(new Gson().fromJson(response, ExamData.class));
    }

    /** The server's error body is a BaseResponse; its message is shown when there is one. */
    private String errorText(String body) {
        // For example, a body {"message":"Not found"} yields "Not found". A body that is not JSON
        // makes Gson throw and is returned unchanged. A null body parses to null, and null is
        // returned.
        try {
            BaseResponse response = new Gson().fromJson(body, BaseResponse.class);
            if (response != null && response.getMessage() != null) {
                return response.getMessage();
            }
        } catch (RuntimeException e) {
            // not JSON: shown as received
        }
        return body;
    }
}
