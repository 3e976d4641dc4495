/*
 * Display callbacks for notifications: an int count, text, or a short-coded error.
 */
package presenter;

public interface NotificationPresenter {

    void showCount(int code);

    void showText(String simpleName);

    void  hideProgress();

    void showError(short code, String errorMessage);
}
