// Part of the stand-in for geofencing (play-services-location is a device service, not served here): a circular region.
package com.google.android.gms.location;

import android.location.Location;

final class CircularGeofence implements Geofence {

    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final long expiresAt;
    final int transitionTypes;

    CircularGeofence(String requestId, double latitude, double longitude, float radius, long expiresAt,
                     int transitionTypes) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expiresAt = expiresAt;
        this.transitionTypes = transitionTypes;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    boolean contains(Location location) {
        float[] distance = new float[1];
        Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), distance);
        return distance[0] <= radius;
    }

    boolean expired(long now) {
        return expiresAt != NEVER_EXPIRE && now > expiresAt;
    }

    boolean sameRegion(CircularGeofence other) {
        return latitude == other.latitude && longitude == other.longitude && radius == other.radius
                && transitionTypes == other.transitionTypes;
    }
}
