/*
 * Progress callbacks plus ExamPublishData delivered after load, save or update, and a general
 * BaseResponse result.
 */
package view.callback;

import model.value.BaseResponse;
import model.value.ExamPublishData;

public interface DeliveryView {

    void showProgress();

    void onFinish();

    void onExamPublishLoaded(ExamPublishData data);

    void onExamPublishSaved(ExamPublishData data);

    void onExamPublishUpdated(ExamPublishData data);

    void onResponse(BaseResponse response);
}
