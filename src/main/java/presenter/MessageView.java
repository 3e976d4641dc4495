package presenter;

/**
 * Callbacks for messages; showMessage takes an int code before its text.
 */
public interface MessageView {

    void showMessage(int code, String message);

    void showMessageCount(int code);

    void showMessageText(String message);

    void hideProgress();
}
