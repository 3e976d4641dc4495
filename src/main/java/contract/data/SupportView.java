package contract.data;

/**
 * Bulk notice presenter: the send request and the remote callbacks; error codes are short.
 */
public interface SupportView {
    void sendBulkNotice(String notice, String attachPath, String attachFileName);

    void showLoading();

    void showError(short code, String message);

    void showResult(String data);
}
