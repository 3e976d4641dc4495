package contract.data;

import model.value.BaseResponse;

/**
 * Student blocking presenter: the student-list request and the remote callbacks. Error codes are
 * short.
 */
public interface AttendanceView {
    void fetchStudentList(int schoolId, int classId, int divId);

    void showLoading();

    void showError(short code, String message);

    void showData(String data);

    void showFailure(BaseResponse response);

    void showSuccess(BaseResponse response);
}
