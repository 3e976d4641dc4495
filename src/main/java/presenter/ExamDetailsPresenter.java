/*
 * Display callbacks for exam details: ExamDetails for details, classes, sessions and sections, a
 * raw ResponseBody download, and lists and results as runs of strings.
 */
package presenter;

import okhttp3.ResponseBody;

import model.value.BaseResponse;
import model.value.ExamDetails;

public interface ExamDetailsPresenter {
    void showExamDetails(ExamDetails responseDetails);

    void hideProgress();

    void showDownload(ResponseBody body);

    /**
     * Seven positional strings, so a swapped argument compiles unnoticed; showExamList takes five.
     */
    void showExamResults(String responseDetails, String submissions,String attendece,String selectedSession,String ySelection,String xSelection,String extra);

    /**
     * Errors carry an int code with a whole BaseResponse.
     */
    void showError(int code, BaseResponse errorResponse);

    void showExamList(String responseDetails, String mTabType,String xSelection,String custumers,String classXTotal);

    void showExamClasses(ExamDetails responseDetails);

    void showExamSessions(ExamDetails responseDetails);

    void showExamSections(ExamDetails responseDetails);

    void showExamError(String erroMessage,String emptyData);

    void showMessage(String message);

    void showExamSummary(String first, String second, String third);
}
