/*
 * Screen callbacks for a request's end and a count; error codes here are int, not short.
 */
package contract.data;

public interface CountView {
    void hideProgress();

    void showError(int code, String errorMessage);

    void showMessage(String message);

    void showCount(int current, int total);
}
