package contract.data;

import model.value.BaseResponse;

/**
 * Callbacks for saving attendance. Saved and info results both take BaseResponse, and error codes
 * are short.
 */
public interface AttendanceView {
    void showAttendanceMessage(String attendance);


  void showAttendanceSaved(BaseResponse gson);

    void showAttendanceSaveInfo(BaseResponse data);

    void showAttendanceSaveCount(int categoryid, int schoolId,int index);

    void showAttendanceSaveMessage(String msgstring, String detail);

    void hideProgress();

    void showAttendanceSaveError(short code, String Message);
}
