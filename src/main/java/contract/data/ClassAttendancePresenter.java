/*
 * Display callbacks for class attendance: the full response, its list form, a saved or failed
 * result as a BaseResponse, and plain-text messages.
 */
package contract.data;

import model.value.AttendanceResponse;
import model.value.BaseResponse;
import model.value.ClassAttendanceResponse;

public interface ClassAttendancePresenter {

    void showClassAttendance(ClassAttendanceResponse response);

    void showClassAttendanceList(ClassAttendanceResponse attendance);

    void hideProgress();

    void showAttendanceMessage(String errorMessage);

    void showAttendanceFailure(BaseResponse errorResponse);

    void showAttendanceResponse(AttendanceResponse response);

    /**
     * Takes two positional strings, so callers must keep their order.
     */
    void showAttendanceInfo(String first, String second);

    void showAttendanceWarning(String message);

    void showAttendanceNotice(String message);

    void showAttendanceSaved(BaseResponse response);
}
