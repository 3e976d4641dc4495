/*
 * Two events carrying a TripListResponse: RoutePresenter tracks the stop on add and updates status
 * on remove.
 */
package app.callback;

import app.model.TripListResponse;

public interface RouteCallback {

    void onStopAdded(TripListResponse bundle);

    void onStopRemoved(TripListResponse bundle);
}
