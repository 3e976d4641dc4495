/*
 * Login request and callbacks; login takes two strings, and errors carry a short code.
 */
package presenter;

public interface LoginView {

    void showResult(String message);

    void login(String resendData, String code);

    void showError(short successCode, String message);

    void showLoading();

}
