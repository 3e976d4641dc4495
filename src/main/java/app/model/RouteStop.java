/*
 * One stop on a route, as carried in RouteInfo's StopList: name, ids, position and coordinates,
 * with Gson mapping the PascalCase keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class RouteStop {

    /**
     * ExpectedTime is kept as an unparsed string and has only a setter, so it is written out but
     * never read through this class.
     */
    @SerializedName("ExpectedTime")
    private String expectedTime;
    @SerializedName("StopName")
    private String stopName;
    @SerializedName("StopId")
    private int stopId;
    @SerializedName("RouteDetailId")
    private int routeDetailId;
    /**
     * Nothing here sorts the stops or checks this value, so the list order and this number can
     * disagree.
     */
    @SerializedName("OrderOfStop")
    private int orderOfStop;
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    /**
     * Setter only; it defaults to false on deserialization when the key is absent.
     */
    @SerializedName("IsActive")
    private boolean active;

    public RouteStop () {}

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getStopId() {
        return stopId;
    }

    public void setStopId(int stopId) {
        this.stopId = stopId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getOrderOfStop() {
        return orderOfStop;
    }

    public void setOrderOfStop(int orderOfStop) {
        this.orderOfStop = orderOfStop;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public String getStopName() {
        return stopName;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

}
