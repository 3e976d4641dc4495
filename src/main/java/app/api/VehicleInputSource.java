/*
 * Declares validation of StaffInfo for a vehicle. The callback has one method per missing field
 * (name, plate, capacity, type, driver), plus a message method and an error path that carries a
 * status code.
 */
package app.api;

import app.model.BaseResponse;
import app.model.StaffInfo;

public interface VehicleInputSource {

    void validateVehicle(StaffInfo staffInfo, VehicleInputCallback callback);

    interface VehicleInputCallback {

        void onNameMissing();
        void onPlateMissing();
        void onCapacityMissing();
        void onTypeMissing();
        void onDriverMissing();
        void onValidationMessage(String message);
        void onValidationError(int statusCode, BaseResponse baseResponse);
    }
}
