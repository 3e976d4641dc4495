/*
 * View contract for timetable loading: a ClassScheduleResponse on success, a bare failure, and an
 * error tagged with an int section.
 */
package app.registration;

import model.value.ClassScheduleResponse;

public interface NoticeView
{
    void onLoadFailed();

    void onTimetableLoaded(ClassScheduleResponse model);

    void hideLoading();

    void onError(int section, String message);
}
