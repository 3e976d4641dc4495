// Stand-in for fused location's LocationSettingsResponse (play-services-location is a device service, not served here).
package com.google.android.gms.location;

public class LocationSettingsResponse {

    private final LocationSettingsResult result;

    LocationSettingsResponse(LocationSettingsResult result) {
        this.result = result;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return result.getLocationSettingsStates();
    }
}
