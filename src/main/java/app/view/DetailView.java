/*
 * Callbacks for saving a trip, which reports back a BaseResponse, with loading and error hooks.
 */
package app.view;

import app.model.BaseResponse;

public interface DetailView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showTripSaved(BaseResponse response);
}
