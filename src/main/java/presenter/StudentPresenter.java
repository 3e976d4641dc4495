/*
 * Display callbacks for a student's detail, name, session, class, section, division and gender.
 */
package presenter;

import model.value.StudentDetail;

public interface StudentPresenter {

    void showStudent(StudentDetail details);

    void hideProgress();

    void showStudentName(String numberErrorMessage,String email,String phonenumber);

    void showStudentDetail(String erroMessage);

    void showStudentSession(String s);

    void showStudentClass(String errorMessage);

    /**
     * showError, showTimeoutError, showUnknownHostError and showFailureError all take a short and
     * a string; they differ only by name, so each call site must pick the right one.
     */
    void showError(short numberFailure, String errorMessage);

    void showSection(String numberFailure);

    void showStudentDivision(String errorMessage);

    void showStudentMessage(String errorMessage);

    void showTimeoutError(short socketTimeout, String errorMessage);

    void showUnknownHostError(short unknownHost, String errorMessage);

    void showStudentGender(String id,String gender,String c);

    void showFailureError(short code, String errorMessage);
}
