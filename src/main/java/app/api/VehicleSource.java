/*
 * Declares saving vehicle details carried in a RouteDetails; success delivers only the server's
 * message string, and failure delivers a status code and body.
 */
package app.api;

import app.model.BaseResponse;
import app.model.RouteDetails;

public interface VehicleSource {

    void saveVehicle(RouteDetails vehicleDetails, VehicleCallback callback);

    interface VehicleCallback {

        void onVehicleSaved(String message);
        void onVehicleError(int statusCode, BaseResponse baseResponse);
    }
}
