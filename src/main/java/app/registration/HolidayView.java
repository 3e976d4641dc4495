package app.registration;

import model.value.NoticeResponse;

/**
 * Declares hideLoading but no show hook; notices arrive as a NoticeResponse.
 */
public interface HolidayView
{
    void hideLoading();
    void showNotices(NoticeResponse response);
}
