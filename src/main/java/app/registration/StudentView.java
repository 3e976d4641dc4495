/*
 * View contract covering calendar events, event lists, attendance lists and summaries, and the
 * submit and lock outcomes of attendance. onStatusChanged pairs a leave flag with an int list
 * position, and several outcomes arrive as BaseResponse. Progress starts through showLoading but
 * ends through hideProgress, so those two are the matching pair.
 */
package app.registration;

import java.util.List;

import model.value.BaseResponse;
import model.value.CalendarEvent;
import model.value.EventListResponse;
import model.value.EventType;
import model.value.StudentAttendanceList;
import model.value.StudentInfo;

public interface StudentView
{
    void showLoading();

    void onEventsLoaded(List<CalendarEvent> model);

    void hideProgress();

    void showAttendanceList(StudentAttendanceList model);

    void showEventList(EventListResponse model);

    void onStatusChanged(boolean isLeave, int position);

    void showMessage(BaseResponse model);

    void onSummaryLoaded(List<StudentInfo> model);

    void onReportLoaded(List<EventType> model);

    void onAttendanceSubmitted(BaseResponse model);

    void onAttendanceLocked(BaseResponse model);

    void onLockFailed(BaseResponse model);
}
