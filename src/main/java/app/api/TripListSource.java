/*
 * Declares five trip-related loads and saves, each with its own callback type. Every callback
 * pairs its success method with an onTripStatusError method of the same signature. A class that
 * implements several of these callbacks therefore gets all their errors in one shared method, told
 * apart only by the status code and body.
 */
package app.api;

import app.model.BaseResponse;
import app.model.RouteOverview;
import app.model.StudentDetail;
import app.model.StudentListRequest;
import app.model.StudentListResponse;

import java.util.List;

public interface TripListSource {

    void loadTripList(int instituteId, int sessionId, int routeId, TripSaveListCallback callback);
    void loadTripDetail(int tripId, TripDetailCallback callback);
    void loadTripStatus(int tripId, TripStatusCallback callback);
    /**
     * Takes a StudentListRequest, but its callback receives a plain List of StudentDetail rather
     * than a response wrapper.
     */
    void saveTripList(StudentListRequest studentListRequest, TripListCallback callback);
    void loadTripRoute(int tripId, TripRouteCallback callback);

    interface TripSaveListCallback {
        void onTripSaveList(StudentListResponse studentListResponse);
        void onTripStatusError(int statusCode, BaseResponse baseResponse);
    }

    interface TripListCallback {
        void onTripList(List<StudentDetail> studentDetail);
        void onTripStatusError(int statusCode, BaseResponse baseResponse);
    }

    interface TripStatusCallback {
        void onTripStatus(StudentListResponse studentListResponse);
        void onTripStatusError(int statusCode, BaseResponse baseResponse);
    }

    interface TripDetailCallback {
        void onTripDetail(BaseResponse baseResponse);
        void onTripStatusError(int statusCode, BaseResponse baseResponse);
    }

    interface TripRouteCallback {
        void onTripRoute(RouteOverview routeInfo);
        void onTripStatusError(int statusCode, BaseResponse baseResponse);
    }
}
