/*
 * Declares loading stop assignments for an institute, session, bus and staff member, returned as a
 * RouteStaffList or as an error status and body.
 */
package app.api;

import app.model.BaseResponse;
import app.model.RouteStaffList;

public interface StopSource {

    void loadStops(int instituteId, int sessionId, int busId, int instituteStaffId, StopCallback callback);

    interface StopCallback {
        void onStops(RouteStaffList routeStaffList);
        void onStopsError(int statusCode, BaseResponse baseResponse);
    }
}
