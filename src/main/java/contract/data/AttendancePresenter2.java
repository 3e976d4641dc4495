/*
 * Pairs the calls that screens make, most of which take a single data string, with callbacks that
 * deliver typed responses. Both onClassAttendance and onClassAttendanceHeaders receive a
 * ClassAttendanceResponse.
 */
package contract.data;

import model.value.AttendanceResponse;
import model.value.BaseResponse;
import model.value.ClassAttendanceResponse;

/**
 * Class/subject-wise attendance presenter: requests from the screens and callbacks from the remote.
 */
public interface AttendancePresenter2 {
    void markAttendance(String data);

    void loadSubjectWiseAttendance(String uaId, String schoolId);

    void getStudentAttendance(String data);

    void getClassList(String data);

    void showLoading();

    void onMessageSent(BaseResponse response);

    void onRequestError(BaseResponse response);

    void onStudentAttendance(AttendanceResponse response);

    void onClassAttendance(ClassAttendanceResponse response);

    void onClassAttendanceHeaders(ClassAttendanceResponse response);
}
