/*
 * Builds the JSON body that links one route to a vehicle, session, institute, driver and
 * conductor, with an active flag.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body for allotRoute, tying a route, vehicle, session, driver and conductor to one institute.
 * Only the driver, conductor and vehicle ids can be read back.
 */
public class RouteAllotment {

    /**
     * Gson writes primitive fields whatever their value. Any id that was never set still goes out
     * as 0, so callers must set every id the server needs.
     */
    @SerializedName("RouteAllotmentId")
    private int routeAllotmentId;
    @SerializedName("RouteId")
    private int routeId;
    @SerializedName("VehicleId")
    private int vehicleId;
    @SerializedName("SessionId")
    private int sessionId;
    @SerializedName("InstituteId")
    private int instituteId;
    @SerializedName("DriverId")
    private int driverId;
    @SerializedName("ConductorId")
    private int conductorId;
    /**
     * Sent as false unless setActive(true) is called first.
     */
    @SerializedName("IsActive")
    private boolean active;

    public int getConductorId() {
        return conductorId;
    }

    public int getDriverId() {
        return driverId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setConductorId(int conductorId) {
        this.conductorId = conductorId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setRouteAllotmentId(int routeAllotmentId) {
        this.routeAllotmentId = routeAllotmentId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }
}
