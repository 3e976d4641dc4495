/*
 * One point on a route's drawn path, with its latitude, longitude and position in the path, mapped
 * to JSON keys by Gson.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class RoutePoint {

    @SerializedName("PathId")
    private int pathId;
    @SerializedName("RouteId")
    private int routeId;
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    /**
     * Gives the point's place along the path. Nothing here sorts by it, so a parsed list keeps the
     * server's order unless the caller sorts.
     */
    @SerializedName("OrderOfPath")
    private int orderOfPath;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getOrderOfPath() {
        return orderOfPath;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrderOfPath(int orderOfPath) {
        this.orderOfPath = orderOfPath;
    }

    public void setPathId(int pathId) {
        this.pathId = pathId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }
}
