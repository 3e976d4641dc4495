/*
 * Screen callbacks: six navigation hooks named open, one that shows a saved RouteOverview record,
 * and loading and error hooks.
 */
package app.view;

import app.model.RouteOverview;

public interface RouteRegistrationView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void openDuration();
    void openResult();
    void openCancel();
    void openDates();
    void openStops();
    void openTimes();
    void showRecord(RouteOverview routeOverview);
}
