/*
 * Declares loading trip locations for an institute, admin staff member and login route; the
 * callback has no separate error method, and RemoteTripSource signals errors with null.
 */
package app.api;

import app.model.TripLocation;

import java.util.List;

public interface TripSource {

    void loadTrips(int instituteId, int adminStaffId, int loginRouteId, final TripsCallback callback);

    interface TripsCallback {
        void onTrips(List<TripLocation> tripList);
    }
}
