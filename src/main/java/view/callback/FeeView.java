/*
 * Refresh and loader callbacks plus loaded MessageData and a fee BaseResponse.
 */
package view.callback;

import model.value.BaseResponse;
import model.value.MessageData;

public interface FeeView {

    void refreshScreen();

    void hideLoader();

    void onMessagesLoaded(MessageData data);

    void onFeeResponse(BaseResponse response);
}
