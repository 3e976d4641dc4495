/*
 * Declares route operations for a staff member's bus: loading route details, posting stop
 * tracking, reporting a trip issue and updating trip status. The callbacks differ in shape.
 * TrackCallback has no error method, and StatusCallback uses one method for both outcomes, so the
 * caller tells them apart by status code.
 */
package app.api;

import app.model.BaseResponse;
import app.model.RouteDetails;
import app.model.StudentListResponse;
import app.model.TripListResponse;
import app.model.TripUpdateRequest;

public interface RouteSource {

    void loadRoute(int staffId, int busId, RouteCallback callback);

    void trackStop(TripListResponse tripListResponse, TrackCallback callback);

    void reportIssue(TripUpdateRequest tripUpdateRequest, ReportCallback callback);

    void updateStatus(TripListResponse tripListResponse, StatusCallback callback);

    interface RouteCallback {
        void onRoute(RouteDetails routeDetails);
        void onRouteError(int statusCode, BaseResponse baseResponse);
    }

    interface TrackCallback {
        void onTrack(StudentListResponse studentListResponse, int stopId, int fenceStatus);
    }

    interface ReportCallback {
        void onReportSuccess(BaseResponse baseResponse);
        void onRouteError(int statusCode, BaseResponse baseResponse);
    }

    interface StatusCallback {
        void onStatus(int statusCode, BaseResponse baseResponse);
    }
}
