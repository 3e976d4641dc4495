/*
 * Form callbacks: one for each missing field (name, plate, capacity, type, driver), a free
 * validation message, and loading and error hooks.
 */
package app.view;

public interface RecordView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showNameMissing();
    void showPlateMissing();
    void showCapacityMissing();
    void showTypeMissing();
    void showDriverMissing();
    void showValidationMessage(String message);
}
