/*
 * Display callbacks for student info: the response, an int count, or an int-coded error with a
 * whole BaseResponse.
 */
package presenter;

import model.value.BaseResponse;
import model.value.StudentInfoResponse;

public interface StudentInfoPresenter {


    void showStudentInfo(StudentInfoResponse response);

    void hideProgress();

    void showStudentInfoError(int code, BaseResponse errorMessage);

    void showStudentInfoCount(int number);
}
