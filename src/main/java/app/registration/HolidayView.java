package app.registration;

import model.value.NoticeResponse;

/**
 * Declares showProgress but no hide hook; notices arrive as a NoticeResponse.
 */
public interface HolidayView
{
    void showProgress();
    void onNoticeResponse(NoticeResponse response);
}
