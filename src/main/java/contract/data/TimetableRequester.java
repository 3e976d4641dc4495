package contract.data;

/**
 * Class timetable presenter: the request and the remote callbacks.
 */
public interface TimetableRequester {
    void saveSchedule(String uaType, String uaId, String schoolId, String classId, String divisionId);

    void showProgress();

    void onError(int code, String message);

    void onTimetableLoaded(String data);
}
