/*
 * Route configuration record exchanged as JSON: identifiers, endpoints, type, activity flags and a
 * list of RouteStop entries under StopList. Most fields have setters, so callers can build or edit
 * a route before it is serialized. The active flag and instituteId can be set but not read back
 * through accessors, and stopList can only be read.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RouteInfo {

    /**
     * Integer ids default to 0 when the JSON omits them.
     */
    @SerializedName("RouteId")
    private int routeId;
    @SerializedName("InstituteId")
    private int instituteId;
    @SerializedName("RVAllotId")
    private int rvAllotId;
    @SerializedName("FromStop")
    private String fromStop;
    @SerializedName("ToStop")
    private String toStop;
    /**
     * Held as a String here, unlike the integer RouteType in RouteDetails2 and StudentDetail.
     */
    @SerializedName("RouteType")
    private String routeType;
    /**
     * Only a getter exists, so the list comes from deserialization and is null when the key is
     * absent. The getter returns the stored list itself, so changes made through it alter this
     * object.
     */
    @SerializedName("StopList")
    private List<RouteStop> stopList;
    /**
     * Boolean flags default to false when their keys are missing.
     */
    @SerializedName("IsAssigned")
    private boolean assigned;
    @SerializedName("DriverId")
    private int driverId;
    @SerializedName("ConductorId")
    private int conductorId;
    @SerializedName("MainRouteId")
    private int mainRouteId;
    @SerializedName("IsActive")
    private boolean active;
    @SerializedName("VehicleId")
    private int vehicleId;
    /**
     * IsConfigured has a getter but no setter, so only deserialization fills it.
     */
    @SerializedName("IsConfigured")
    private boolean configured;

    public RouteInfo () {}

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public int getRvAllotId() {
        return rvAllotId;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public int getMainRouteId() {
        return mainRouteId;
    }

    public void setMainRouteId(int mainRouteId) {
        this.mainRouteId = mainRouteId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getConductorId() {
        return conductorId;
    }

    public void setConductorId(int conductorId) {
        this.conductorId = conductorId;
    }

    public String getFromStop() {
        return fromStop;
    }

    public void setFromStop(String fromStop) {
        this.fromStop = fromStop;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public String getToStop() {
        return toStop;
    }

    public void setToStop(String toStop) {
        this.toStop = toStop;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getRouteType() {
        return routeType;
    }

    public List<RouteStop> getStopList() {
        return stopList;
    }

    public boolean isAssigned() {
        return assigned;
    }

    public boolean isConfigured() {
        return configured;
    }

    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    public void setRvAllotId(int rvAllotId) {
        this.rvAllotId = rvAllotId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
