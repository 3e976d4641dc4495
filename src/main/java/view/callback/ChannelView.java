/*
 * Progress callbacks plus ExamSessionSubjectData delivered once on load and again after an update,
 * or an error message.
 */
package view.callback;

import model.value.ExamSessionSubjectData;

public interface ChannelView {

    void showProgress();

    void onFinish();

    void onSessionDataLoaded(ExamSessionSubjectData data);

    void onSessionDataUpdated(ExamSessionSubjectData data);

    void onError(String message);
}
