/*
 * Flat, read-only view of a route assignment that combines route, vehicle, crew, trip, stop and
 * student-allotment fields in one JSON object. It has no setters, so its values come only from
 * deserialization. The getters expose just a subset of the fields, and the rest travel only
 * through Gson or Java serialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RouteDetails2 implements Serializable {

    /**
     * Integer ids default to 0 when their keys are absent.
     */
    @SerializedName("RouteId")
    private int routeId;
    @SerializedName("InstituteId")
    private int instituteId;
    @SerializedName("RVAllotId")
    private int rvAllotId;
    @SerializedName("RouteName")
    private String routeName;
    @SerializedName("RouteNumber")
    private String routeNumber;
    @SerializedName("FromStop")
    private String fromStop;
    @SerializedName("ToStop")
    private String toStop;
    /**
     * RouteType and VehicleType arrive as integer codes. RouteInfo holds the same RouteType key as
     * a String, so the two classes map it to different Java types.
     */
    @SerializedName("RouteType")
    private int routeType;
    @SerializedName("VehicleType")
    private int vehicleType;
    @SerializedName("VehicleName")
    private String vehicleName;
    @SerializedName("VehicleNumber")
    private String vehicleNumber;
    @SerializedName("Capacity")
    private int capacity;
    @SerializedName("DriverId")
    private int driverId;
    @SerializedName("DriverName")
    private String driverName;
    @SerializedName("ConductorId")
    private int conductorId;
    @SerializedName("ConductorName")
    private String conductorName;
    @SerializedName("TripId")
    private int tripId;
    @SerializedName("TripStatus")
    private int tripStatus;
    @SerializedName("StopId")
    private int stopId;
    @SerializedName("StopName")
    private String stopName;
    /**
     * Both default to 0.0 when absent, and 0.0 is itself a valid coordinate, so a missing value
     * can't be detected from the number alone.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("StudAllotId")
    private int studAllotId;
    @SerializedName("StudId")
    private int studId;
    /**
     * Contact numbers are kept as strings, which preserves leading zeros or a plus sign that an
     * int would lose.
     */
    @SerializedName("DriverContactNo")
    private String driverContactNo;
    @SerializedName("ConductorContactNo")
    private String conductorContactNo;

    public int getVehicleType() {
        return vehicleType;
    }

    public String getConductorContactNo() {
        return conductorContactNo;
    }

    public String getDriverContactNo() {
        return driverContactNo;
    }

    public String getFromStop() {
        return fromStop;
    }

    public String getToStop() {
        return toStop;
    }

    public int getTripId() {
        return tripId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getConductorName() {
        return conductorName;
    }

    public int getRouteId() {
        return routeId;
    }

    public String getStopName() {
        return stopName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public int getTripStatus() {
        return tripStatus;
    }

}
