/*
 * Display callbacks for a student profile, warning, toast and message text, and short-coded
 * errors.
 */
package presenter;

import model.value.StudentProfile;

public interface ProfilePresenter {
    void hideProgress();

    void showWarning(String phonenumber);

    void showProfile(StudentProfile studentProfile);

    void showError(short code, String message);

    void showToast(String s);

    void showMessage(String message);
}
