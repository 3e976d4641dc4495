/*
 * Declares loading route details for an id, delivered to RouteListCallback as RouteDetails or as a
 * status code with an error body.
 */
package app.api;

import app.model.BaseResponse;
import app.model.RouteDetails;

public interface RouteListSource {

    void loadRouteList(int adminId, RouteListCallback callback);

    interface RouteListCallback {
        void onRouteList(RouteDetails routeDetails);
        void onRouteListError(int statusCode, BaseResponse baseResponse);
    }
}
