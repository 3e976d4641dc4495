/*
 * Vehicle form callbacks: show and hide progress, one error each for name and plate, and a message
 * or error text.
 */
package app.view;

public interface VehicleView {
    void showProgress();
    void hideProgress();
    void showNameError();
    void showPlateError();
    void showMessage(String message);
    void showError(String message);
}
