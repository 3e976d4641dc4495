/*
 * Shows progress first, then starts the exam-report request on a new ReportRepository2 with itself
 * as the callback. Either callback hides progress before passing on the raw ResponseBody or the
 * error text. The body goes to the StatusListener unread, so reading and closing it is left to the
 * listener.
 */
package app.presenter2;

import app.StatusListener;
import model.remote.ReportRepository2;
import okhttp3.ResponseBody;
import presenter.listener.ReportPresenter;

/**
 * Downloads a student's result PDF through ReportRepository2 and hands it to the StatusListener.
 */
public class TransferPresenter implements ReportPresenter {
    private final StatusListener view;

    public TransferPresenter(StatusListener view) {
        this.view = view;
    }

    public void submitForm(String studentId, String schoolId, String sessionId, String classId,
                           String reportFormat, String sectionId) {
        view.showProgress();
        // The argument order differs from submitForm's own only in where sectionId sits: it is
        // last in both, after reportFormat.
        new ReportRepository2(this).loadExamReport(studentId, schoolId, sessionId, classId, reportFormat, sectionId);
    }

    @Override
    public void onReportLoaded(ResponseBody body) {
        view.hideProgress();
        view.onResult(body);
    }

    @Override
    public void onReportError(String message) {
        view.hideProgress();
        view.onError(message);
    }
}
