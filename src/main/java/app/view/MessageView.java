/*
 * Callbacks for a save that returns a message and an id string, with loading and error hooks.
 */
package app.view;

public interface MessageView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showSaveResult(String message, String id);
}
