// Stand-in for fused location's LocationCallback (play-services-location is a device service, not served here); only the members the app calls.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
