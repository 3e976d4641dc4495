/*
 * Student information callbacks: progress, the parsed StudentInfoResponse, and errors as an int
 * code with a BaseResponse; loadStudentInfo(int) is a request method sitting beside them.
 */
package ui.presenter;

import model.value.BaseResponse;
import model.value.StudentInfoResponse;

/**
 * Receives the student information reply from StudentDataRemoteSource.
 */
public interface StudentDataPresenter {
    void showProgress();
    void onStudentInfoLoaded(StudentInfoResponse response);
    void onError(int code, BaseResponse response);
    void loadStudentInfo(int id);
}
