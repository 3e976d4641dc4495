package contract.data;

import model.value.BaseResponse;

/**
 * Event presenter: requests for events, event types, students and event attendance, followed by
 * the callbacks a response reports into. Some requests take int ids (getEventList, loadClassList,
 * loadEventTypes, updateSchedule) and the rest take String ids, so the same id may need converting
 * between them.
 */
public interface EventPresenter {
    void getEventList(int schoolId, int uaId);

    void loadClassList(int schoolId, int uaId);

    void loadEventTypes(int schoolId);

    /**
     * Five positional strings; a swapped argument compiles unnoticed.
     */
    void fetchEvents(String schoolId, String curDate, String uaType, String uaId, String selectDate);

    void getEventStudents(String schoolId, String uaId, String eventId, String attDate);

    void getEventAttendance(String schoolId, String uaId, String eventId, String attDate);

    void loadStudents(String schoolId, String classId, String divId, String eventId);

    /**
     * registerStudents and submitEventAttendance take their whole payload as one JSON string.
     */
    void registerStudents(String json);

    void submitEventAttendance(String json);

    void lockEventAttendance(String eventId, String attDate);

    void saveEvent(String event);

    void notifyStaff(String fileName, String filePath, String event);

    void updateEventActive(String schoolId, String eventId, String status);

    void updateSchedule(int uaType, int uaId, int schoolId, int divId, String currentDate);

    void showLoading();

    void showError(short code, String message);

    void onEventsFetched(String data);

    void onEventsLoaded(String data);

    void onAttendanceSent(String data);

    void onAttendanceMarked(String data);

    void onEventTypesLoaded(String data);

    void onStudentsRegistered(String data);

    /**
     * Unlike the other callbacks, which get raw String data, event creation reports a whole
     * BaseResponse.
     */
    void onEventCreated(BaseResponse response);

    void onRemarkSent(String data);

    void onEventMarked(String data);

    void onEventLocked(String data);

    void onActiveEventSet(String data);
}
