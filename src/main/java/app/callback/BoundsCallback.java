/*
 * Receives four integer bounds, which BoundsPresenter forwards in order to a bus search.
 */
package app.callback;

public interface BoundsCallback {

    void onBoundsChanged(int vehicleType, int school, int fromDate, int toDate);
}
