package presenter;

/**
 * Callbacks for login; the success code is short.
 */
public interface LoginView {

    void showLoginMessage(String message);

    void showLoginDetails(String resendData, String code);

    void showLoginCode(short successCode, String message);

    void hideProgress();

}
