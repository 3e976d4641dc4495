/*
 * Holds one allotted route as Gson reads it from JSON. It pairs the route's from and to stops with
 * its driver, conductor, vehicle and trip state. Each field is filled from the key named in its
 * SerializedName. A key absent from the JSON leaves 0 in int fields and null in string fields. The
 * class implements Serializable, so instances can go through Java object serialization whole.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AllottedRoute implements Serializable {

    @SerializedName("RouteId")
    private int routeId;
    @SerializedName("FromStop")
    private String fromStop;
    @SerializedName("ToStop")
    private String toStop;
    @SerializedName("RouteType")
    private int routeType;
    @SerializedName("DriverId")
    private int driverId;
    @SerializedName("DriverName")
    private String driverName;
    /**
     * Contact numbers are kept as strings, so leading zeros or a leading "+" survive unchanged.
     */
    @SerializedName("DriverContactNo")
    private String driverContactNo;
    @SerializedName("ConductorId")
    private int conductorId;
    @SerializedName("ConductorName")
    private String conductorName;
    @SerializedName("ConductorContactNo")
    private String conductorContactNo;
    @SerializedName("VehicleId")
    private int vehicleId;
    @SerializedName("VehicleName")
    private String vehicleName;
    @SerializedName("VehicleNumber")
    private String vehicleNumber;
    @SerializedName("VehicleType")
    private int vehicleType;
    /**
     * Kept as the raw int from the server. Nothing here maps it to named states.
     */
    @SerializedName("TripStatus")
    private int tripStatus;
    /**
     * The start and end times stay in whatever text format the server sends. No date parsing
     * happens here.
     */
    @SerializedName("TripStartTime")
    private String tripStartTime;
    @SerializedName("TripEndTime")
    private String tripEndTime;
    /**
     * TripId stays 0 when the JSON has no TripId key.
     */
    @SerializedName("TripId")
    private int tripId;

    public String getConductorContactNo() {
        return conductorContactNo;
    }

    public int getConductorId() {
        return conductorId;
    }

    public String getConductorName() {
        return conductorName;
    }

    public String getDriverContactNo() {
        return driverContactNo;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getFromStop() {
        return fromStop;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getToStop() {
        return toStop;
    }

    public int getTripId() {
        return tripId;
    }

    public int getTripStatus() {
        return tripStatus;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public int getVehicleType() {
        return vehicleType;
    }

}
