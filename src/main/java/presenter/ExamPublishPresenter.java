/*
 * Display callbacks for exam publishing: ExamPublishData for the publish, class and session views,
 * a BaseResponse message, and string-based errors, results and flags.
 */
package presenter;

import model.value.BaseResponse;
import model.value.ExamPublishData;

public interface ExamPublishPresenter {

    void showExamPublish(ExamPublishData usecase);

    void hideProgress();

    void showExamPublishClass(ExamPublishData publishData);

    void showExamPublishSession(ExamPublishData publishData);

    void showExamPublishError(String s, String errorMessage, String s1);

    void showExamPublishResult(String numberApproved, String number);

    void showExamPublishMessage(BaseResponse responseDetails);

    /**
     * Four positional strings; a swapped argument compiles unnoticed.
     */
    void showExamPublishFlag(String s, String classXSelection, String flag, String selected);
}
