package contract.data;

/**
 * Medium presenter: the save request and the remote callbacks; error codes are short.
 */
public interface MediumPresenter {
    void saveMedium(String mediumName, int schoolId);

    void showLoading();

    void showError(int code, String message);

    void showResult(String data);
}
