package model.callback;

/**
 * Ids are strings in most methods but ints in loadEventTypes, loadEventNames and loadEvents, so
 * callers must convert to match. loadEventAttendanceStudents carries a username and password.
 */
public interface ReportCallback {
    void loadEventAttendanceStudents(String from, String to, String username, String password);
    void loadEventsForAttendance(int schoolId, int uaId);
    void registerEvent(String eventJson);
    void markEventAttendance(String submissionJson);
    void loadEventTypes(int schoolId);
    void loadEventsByDate(String schoolId, String curDate, String uaType, String uaId, String selectDate);

    void createEvent(String fileName, String filePath, String event);

    void loadEventNames(int schoolId, int uaId);

    void setEventActive(String schoolId, String eventId, String isActive);

    void lockEventAttendance(String eventId, String attDate);

    void loadEvents(int uaType, int uaId, int schoolId, int divId, String currentDate);

    void createEventV2(String event);

    void loadEventAttendanceStudentsById(String schoolId, String uaId, String eventId, String attDate);
    void loadEventRegisterStudents(String schoolId, String classId, String divId, String eventId);
}
