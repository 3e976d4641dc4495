package presenter;

import model.value.FacultyProfile;

/**
 * Callbacks for registration. A successful result arrives as a FacultyProfile, and error codes are
 * short.
 */
public interface RegistrationPresenter {

    void hideProgress();

    void showProfile(FacultyProfile data);

    void showRegistrationError(short code, String errorMessage);

    void showRegistrationMessage(String message);

    void showRegistrationFailure(String errorMessage);

    void showFieldError(String errorMessage);
}
