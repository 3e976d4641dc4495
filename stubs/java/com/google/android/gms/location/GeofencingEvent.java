// Stand-in for geofencing's GeofencingEvent (play-services-location is a device service, not served here): reads what LocationEngine puts in the intent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

    static final String EXTRA_ERROR = "com.google.android.gms.location.extra.ERROR_CODE";
    static final String EXTRA_TRANSITION = "com.google.android.gms.location.extra.TRANSITION";
    static final String EXTRA_IDS = "com.google.android.gms.location.extra.GEOFENCE_IDS";
    static final String EXTRA_LOCATION = "com.google.android.gms.location.extra.TRIGGERING_LOCATION";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggering;
    private final Location location;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggering, Location location) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggering = triggering;
        this.location = location;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) return null;
        int errorCode = intent.getIntExtra(EXTRA_ERROR, -1);
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_IDS);
        if (errorCode == -1 && (transition == -1 || ids == null)) return null;
        List<Geofence> triggering = null;
        if (ids != null) {
            triggering = new ArrayList<>();
            for (final String id : ids) {
                // Each triggering geofence is rebuilt from its request id alone: it is a new
                // object, not the CircularGeofence that was registered, so its region, expiry and
                // transition types are not carried over.
                triggering.add(new Geofence() {
                    @Override
                    public String getRequestId() {
                        return id;
                    }
                });
            }
        }
        return new GeofencingEvent(errorCode, transition, triggering, (Location) intent.getParcelableExtra(EXTRA_LOCATION));
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggering;
    }

    public Location getTriggeringLocation() {
        return location;
    }
}
