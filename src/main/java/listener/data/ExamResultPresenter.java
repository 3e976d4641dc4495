/*
 * Callbacks for exam publishing replies: a start signal, a failure carrying the server's
 * BaseResponse, and three ExamPublishData replies.
 */
package listener.data;

import model.value.BaseResponse;
import model.value.ExamPublishData;

/**
 * Receives exam publish replies from ExamResultSource.
 */
public interface ExamResultPresenter {
    void onStart();
    void onPublishData(ExamPublishData data);
    void onFailure(BaseResponse response);
    void onExamClasses(ExamPublishData data);
    void onResultGrid(ExamPublishData data);
}
