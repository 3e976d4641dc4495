/*
 * One tracked position on a trip: stop, coordinates, speed, timestamp and a fence status code, all
 * mapped by Gson.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TripLocation {

    /**
     * TripDetailId has only a getter, so it comes from deserialization.
     */
    @SerializedName("TripDetailId")
    private int tripDetailId;
    /**
     * TripId and StopName have setters but no getters.
     */
    @SerializedName("TripId")
    private int tripId;
    @SerializedName("StopId")
    private int stopId;
    @SerializedName("StopName")
    private String stopName;
    /**
     * Both coordinates default to 0.0 when their keys are absent.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    /**
     * Speed and TripDateTime are kept as unparsed strings, and TripDateTime has no accessors, so
     * only serialization touches it.
     */
    @SerializedName("Speed")
    private String speed;
    @SerializedName("TripDateTime")
    private String tripDateTime;
    /**
     * FenceStatus is an integer code whose values this class neither checks nor names.
     */
    @SerializedName("FenceStatus")
    private int fenceStatus;

    public TripLocation() {}

    public int getTripDetailId() {
        return tripDetailId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public int getFenceStatus() {
        return fenceStatus;
    }

    public void setFenceStatus(int fenceStatus) {
        this.fenceStatus = fenceStatus;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public int getStopId() {
        return stopId;
    }

    public void setStopId(int stopId) {
        this.stopId = stopId;
    }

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

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

}
