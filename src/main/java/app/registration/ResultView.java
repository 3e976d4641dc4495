package app.registration;

import model.value.BaseResponse;
import model.value.MessageData;

/**
 * Result and publish outcomes report separately, and MessageData has its own callback.
 */
public interface ResultView
{
    void onResultResponse(BaseResponse response);

    void hideLoading();

    void onPublishResponse(BaseResponse response);

    void showLoading();

    void onMessageData(MessageData response);
}
