package presenter;

import model.value.BaseResponse;
import model.value.ExamDetails;
import okhttp3.ResponseBody;

/**
 * Receives exam session, class, type and report replies from ErrorRemoteHandler.
 */
public interface ExamResultPresenter {
    void showLoading();
    void onStudentSessions(ExamDetails details);
    void onRequestError(int code, BaseResponse response);
    void onClassExams(ExamDetails details);
    void onExamReport(ResponseBody body);
    void onExamTypes(ExamDetails details);
    void onSessionClasses(ExamDetails details);
}
