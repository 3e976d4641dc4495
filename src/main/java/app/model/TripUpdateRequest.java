/*
 * Setter-only request body that names a trip, the action to apply, and the driver, conductor,
 * route and vehicle involved; Gson writes each field under its PascalCase key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TripUpdateRequest {

    @SerializedName("TripId")
    private int tripId;
    /**
     * Serialized under the key TrimAction exactly as spelled; any int field left unset is sent as
     * 0.
     */
    @SerializedName("TrimAction")
    private int trimAction;
    @SerializedName("DriverId")
    private int driverId;
    @SerializedName("ConductorId")
    private int conductorId;
    @SerializedName("RouteId")
    private int routeId;
    @SerializedName("VehicleId")
    private int vehicleId;

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setConductorId(int conductorId) {
        this.conductorId = conductorId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setTrimAction(int trimAction) {
        this.trimAction = trimAction;
    }

}
