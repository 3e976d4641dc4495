package presenter;

/**
 * Callbacks for registration. A successful result arrives as the response text, and error codes are
 * short.
 */
public interface RegistrationPresenter {

    void showProgress();

    void onError(short code, String errorMessage);

    void onFacultyRegistered(String data);
}
