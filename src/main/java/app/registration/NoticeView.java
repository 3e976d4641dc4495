package app.registration;

import model.value.ClassScheduleResponse;

/**
 * onError takes an int section here, not the short code used by other views.
 */
public interface NoticeView
{
    void showProgress();

    void onClassScheduleResponse(ClassScheduleResponse model);

    void hideProgress();

    void onError(int section, String message);
}
