package contract.data;

import model.value.AttendanceRecord;

/**
 * Callbacks for attendance. Most methods take several positional strings, so a swapped argument
 * compiles unnoticed. submitAttendance receives the whole AttendanceRecord.
 */
public interface AttendancePresenter {
    void showAttendanceSubjects(String oldDate,String subjective,String timeArray,String styles);

    void hideProgress();

    void showAttendanceList(String numberApproved, String phonenumber,String b);

    void showAttendanceDate(String oldDate);

    void showAttendanceError(short code, String errorMessage);

    void showAttendanceRecord(AttendanceRecord attendanceRecord);

    void submitAttendance(AttendanceRecord mRecord);

    void showAttendanceEntry(AttendanceRecord mCacheAttendance);

    void showAttendanceSummary(String selectedPosition);

    void showAttendanceDetail(String detailCategory, String sharedValues,String color,String selected);

    void showAttendanceStatus(String mCacheAttendance);

    void showAttendanceMode(String numberAbsent);

    void showAttendanceNote(String message);
}
