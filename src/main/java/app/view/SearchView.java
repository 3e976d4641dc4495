/*
 * Callbacks for a save that reports its result text; DriverMapActivity implements them by toasting
 * the text and closing.
 */
package app.view;

public interface SearchView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showSaved(String message);
}
