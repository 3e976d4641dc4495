/*
 * Holds one pick-up point: its id, name, address, position in the route and location. The location
 * is kept both as separate latitude and longitude doubles and as a LatLng. Each form has its own
 * setter and nothing links them. A caller that changes the coordinates must also set the LatLng if
 * both are read later.
 */
package app.model;

import com.google.android.gms.maps.model.LatLng;

public class PickUpInfo {

    private String pickUpName;
    private double latitude;
    private double longitude;
    /**
     * Can stay null even when latitude and longitude are set, since only setLocation assigns it.
     */
    private LatLng location;
    private int pickUpId;
    private String address;
    /**
     * Holds whatever order the caller sets. Gaps or duplicate numbers are not checked here.
     */
    private int sequenceNo;

    public int getPickUpId() {
        return pickUpId;
    }

    public String getPickUpName() {
        return pickUpName;
    }

    public LatLng getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public String getAddress() {
        return address;
    }

    public void setPickUpId(int pickUpId) {
        this.pickUpId = pickUpId;
    }

    public void setPickUpName(String pickUpName) {
        this.pickUpName = pickUpName;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }
}
