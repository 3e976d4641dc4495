/*
 * Declares loading one route's details by route id, reported to DetailCallback as either
 * RouteDetails or a status code with an error body.
 */
package app.api;

import app.model.BaseResponse;
import app.model.RouteDetails;

public interface DetailSource {

    void loadDetail(int routeId, DetailCallback callback);

    interface DetailCallback {
        void onDetail(RouteDetails routeDetails);
        void onDetailError(int statusCode, BaseResponse baseResponse);
    }
}
