/*
 * Plain coordinate holder with an optional name. It has no Gson key annotations, so any JSON
 * mapping would use the field names as they stand, and coordinates stay 0.0 until set.
 */
package app.model;

public class LocationPoint {

    private double latitude;
    private double longitude;
    private String name;

    public LocationPoint() {}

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
