package app.registration;

import model.value.StudentRemarkResponse;

/**
 * Uses request started and finished hooks in place of show and hide progress, and errors arrive as
 * text.
 */
public interface LoginView
{
    void onRequestStarted();

    void onRequestFinished();

    void onStudentRemarks(StudentRemarkResponse response);

    void showError(String message);
}
