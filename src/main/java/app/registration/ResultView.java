/*
 * View contract for messaging: loading hooks, loaded MessageData, a sent-message result and a
 * general BaseResponse result.
 */
package app.registration;

import model.value.BaseResponse;
import model.value.MessageData;

public interface ResultView
{
    void showResponse(BaseResponse response);

    void hideLoading();

    void onMessageSent(BaseResponse response);

    void showLoading();

    void onMessagesLoaded(MessageData response);
}
