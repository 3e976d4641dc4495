package presenter;

/**
 * Callbacks for the message receiver list; error codes are short.
 */
public interface MessageView {
    void showLoading();

    void showError(short code, String message);

    void showResult(String data);
}
