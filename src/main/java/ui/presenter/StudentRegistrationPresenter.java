package ui.presenter;

/**
 * Receives the student registration reply from RegistrationRemoteSource.
 */
public interface StudentRegistrationPresenter {
    void showProgress();
    void onError(short responseCode, String errorMessage);
    void onStudentRegistered(String result);
}
