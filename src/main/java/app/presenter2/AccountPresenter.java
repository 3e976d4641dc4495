/*
 * Forwards each load or download request to one ErrorRemoteHandler built with this presenter as
 * its callback, and relays each result to the CouponListView. showLoading turns on the view's
 * progress, and every result callback ends it with onFinish before passing the list or body on.
 * The requests follow a chain of identifiers: sessions need student and school, classes add the
 * session, exams add class and exam type, and the report adds the class exam and a format.
 */
package app.presenter2;

import model.remote.ErrorRemoteHandler;
import model.value.BaseResponse;
import model.value.ExamDetails;
import okhttp3.ResponseBody;
import presenter.ExamResultPresenter;
import presenter.contract.AccountPresenterContract;
import view.callback.CouponListView;

/**
 * Sub-exam report: loads the lists through ErrorRemoteHandler and downloads the report PDF,
 * showing each result on the CouponListView.
 */
public class AccountPresenter implements AccountPresenterContract, ExamResultPresenter {
    private final CouponListView view;
    /**
     * One handler serves all requests, so callbacks from requests that overlap all arrive on this
     * same presenter.
     */
    private final ErrorRemoteHandler remote;

    public AccountPresenter(CouponListView view) {
        this.view = view;
        this.remote = new ErrorRemoteHandler(this);
    }

    @Override
    public void loadSessions(String studentId, String schoolId) {
        remote.loadStudentSessions(studentId, schoolId);
    }

    @Override
    public void loadExamTypes(String schoolId) {
        remote.loadExamTypes(schoolId);
    }

    @Override
    public void loadClasses(String studentId, String schoolId, String sessionId) {
        remote.loadSessionClasses(studentId, schoolId, sessionId);
    }

    @Override
    public void loadExams(String studentId, String schoolId, String sessionId, String classId, String examTypeId) {
        remote.loadClassExams(studentId, schoolId, sessionId, classId, examTypeId);
    }

    @Override
    public void downloadReport(String studentId, String schoolId, String sessionId, String classId, String examTypeId,
                               String classExamId, String reportFormat) {
        remote.downloadExamReport(studentId, schoolId, sessionId, classId, examTypeId, classExamId, reportFormat);
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void onStudentSessions(ExamDetails details) {
        view.onFinish();
        // Each callback picks from ExamDetails only the one list that matches its request.
        view.onExamSessionsLoaded(details.getExamSessionList());
    }

    /** The view has no error display; a failed request only ends the progress. */
    @Override
    public void onRequestError(int code, BaseResponse response) {
        view.onFinish();
    }

    @Override
    public void onClassExams(ExamDetails details) {
        view.onFinish();
        view.onExamInfoLoaded(details.getClassExamList());
    }

    @Override
    public void onExamReport(ResponseBody body) {
        view.onFinish();
        // The ResponseBody goes to the view unread, so consuming it is left to the view.
        view.onDownloaded(body);
    }

    @Override
    public void onExamTypes(ExamDetails details) {
        view.onFinish();
        view.onExamTypesLoaded(details.getExamTypeList());
    }

    @Override
    public void onSessionClasses(ExamDetails details) {
        view.onFinish();
        view.onExamClassesLoaded(details.getExamClassList());
    }
}
