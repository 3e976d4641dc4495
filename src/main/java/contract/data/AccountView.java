/*
 * Screen callbacks for an account operation: hiding progress, plain messages, and separate load
 * and save error paths that each carry a short code.
 */
package contract.data;

public interface AccountView {
    void hideProgress();

    void showInfo(String message);

    void showLoadError(short code, String errorMessage);

    void showError(short code, String errorMessage);

    void showMessage(String message);

    void showWarning(String message);

    void showNotice(String message);

    void showSaveError(short code, String errorMessage);
}
