package contract.data;

/**
 * Callbacks for messages; error codes are int.
 */
public interface UserView {

    void showLoading();

    void showSuccess(String data);

    void showError(int code, String message);

    void showFailure(int code, String message);

    void showResult(String data);
}
