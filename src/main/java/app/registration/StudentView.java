package app.registration;

import java.util.List;

import model.value.BaseResponse;
import model.value.CalendarEvent;
import model.value.EventListResponse;
import model.value.EventType;
import model.value.StudentAttendanceList;
import model.value.StudentInfo;

/**
 * Wide view contract covering calendar events, attendance, event lists, students and event types,
 * with each BaseResponse result on its own callback.
 */
public interface StudentView
{
    void showProgress();

    void onCalendarEvents(List<CalendarEvent> model);

    void hideProgress();

    void onAttendanceList(StudentAttendanceList model);

    void onEventList(EventListResponse model);

    /**
     * Receives a leave flag together with an int position.
     */
    void onLeaveStatus(boolean isLeave, int position);

    void onCancelResponse(BaseResponse model);

    void onStudents(List<StudentInfo> model);

    void onEventTypes(List<EventType> model);

    void onCreateResponse(BaseResponse model);

    void onApplyResponse(BaseResponse model);

    void onApprovalResponse(BaseResponse model);
}
