/*
 * Progress and error callbacks plus loaded MeetingData and a BaseResponse result.
 */
package view.callback;

import model.value.BaseResponse;
import model.value.MeetingData;

public interface SizeView {

    void showProgress();

    void hideProgress();

    void onError(String message);

    void onMeetingsLoaded(MeetingData response);

    void onResponse(BaseResponse remarks);
}
