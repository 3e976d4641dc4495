/*
 * A named map point whose identity is decided by its latitude and longitude alone, so it can serve
 * as a key in hash-based collections.
 */
package app.model;

public class PickUpLocation {

    private String name;
    private double latitude;
    private double longitude;

    public PickUpLocation(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object obj) {
        // The name is ignored. "Gate" and "Main Gate" at the same coordinates are equal, and
        // coordinates are compared exactly with no tolerance.
        return obj instanceof PickUpLocation
                && ((PickUpLocation) obj).latitude == latitude
                && ((PickUpLocation) obj).longitude == longitude;
    }

    @Override
    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, which equals() treats as the same value.
        return 31 * Double.valueOf(latitude + 0.0).hashCode() + Double.valueOf(longitude + 0.0).hashCode();
    }

    @Override
    public String toString() {
        // No space follows "PickUp". A name "Gate" at 12.5, 77.1 prints as "PickUpGate Lat12.5
        // Lng77.1".
        return "PickUp" + name + " Lat" + latitude + " Lng" + longitude;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

}
