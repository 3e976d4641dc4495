/*
 * Two seat events: SeatPresenter sends a loaded request as an issue report and loads a route when
 * a seat changes.
 */
package app.callback;

import app.model.TripUpdateRequest;

public interface SeatCallback {

    void onSeatsLoaded(TripUpdateRequest request);

    void onSeatChanged(int relationId, int status);
}
