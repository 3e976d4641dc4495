/*
 * Screen callbacks for a result with an int code; errors also carry an int code.
 */
package contract.data;

public interface ResultView {
    void showResult(String result, int code);

    void hideProgress();

    void showMessage(String message);

    void showError(int code, String errorMessage);
}
