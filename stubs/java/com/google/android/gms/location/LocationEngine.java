// Part of the stand-in for fused location and geofencing (play-services-location is a device service, not served here): hands on to android.location.LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocationEngine {

    interface Sink {
        void onLocation(Location location);
    }

    private static final Map<Object, android.location.LocationListener> UPDATES = new HashMap<>();
    private static final Map<PendingIntent, FenceSet> FENCES = new LinkedHashMap<>();
    private static final Object FENCE_KEY = new Object();

    private LocationEngine() {
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static List<String> providers(LocationManager manager, int priority) {
        List<String> wanted = new ArrayList<>();
        List<String> all = manager.getAllProviders();
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY && all.contains(LocationManager.GPS_PROVIDER)) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (all.contains(LocationManager.NETWORK_PROVIDER)) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        return wanted;
    }

    /** Starts updates for key, replacing an earlier registration of the same key. Throws SecurityException without the permission. */
    @SuppressLint("MissingPermission")
    static synchronized void requestUpdates(Context context, Object key, LocationRequest request, final Sink sink, Looper looper) {
        removeUpdates(context, key);
        LocationManager manager = manager(context);
        android.location.LocationListener listener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                sink.onLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Asks LocationManager for the shorter of interval and fastestInterval, floored at zero.
        // For example, interval 10000 with fastest 5000 polls every 5000 ms, whereas the fused
        // provider aims for interval and only caps delivery at fastestInterval.
        long interval = Math.max(0L, Math.min(request.interval, request.fastestInterval));
        for (String provider : providers(manager, request.priority)) {
            manager.requestLocationUpdates(provider, interval, 0f, listener,
                    looper != null ? looper : Looper.getMainLooper());
        }
        UPDATES.put(key, listener);
    }

    static synchronized void removeUpdates(Context context, Object key) {
        android.location.LocationListener listener = UPDATES.remove(key);
        if (listener != null) {
            manager(context).removeUpdates(listener);
        }
    }

    static Status settingsStatus(Context context, LocationSettingsRequest request) {
        LocationManager manager = manager(context);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean needsGps = false;
        for (LocationRequest locationRequest : request.requests) {
            needsGps |= locationRequest.priority == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        if ((needsGps ? gps : (gps || network)) && !request.requests.isEmpty()) {
            return Status.RESULT_SUCCESS;
        }
        // When the check fails, the resolution opens the system location source settings screen,
        // whereas the resolution in Play services shows its own dialog for turning location on.
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
        return new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are off", resolution);
    }

    static LocationSettingsStates settingsStates(Context context) {
        LocationManager manager = manager(context);
        return new LocationSettingsStates(manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Registers the fences for the intent; a fence re-added with the same id and region keeps its last known side. */
    static synchronized void addGeofences(Context context, GeofencingRequest request, PendingIntent intent) {
        // Fences are added with no cap on their count, unlike Play services, which fails with
        // GEOFENCE_TOO_MANY_GEOFENCES once an app has 100 active geofences.
        FenceSet set = FENCES.get(intent);
        if (set == null) {
            set = new FenceSet(context.getApplicationContext());
            FENCES.put(intent, set);
        }
        for (Geofence geofence : request.geofences) {
            CircularGeofence fence = (CircularGeofence) geofence;
            for (FenceSet other : FENCES.values()) {
                if (other != set) other.remove(fence.requestId);
            }
            FenceState old = set.fences.get(fence.requestId);
            FenceState state = new FenceState(fence, request.initialTrigger);
            if (old != null && old.fence.sameRegion(fence)) state.inside = old.inside;
            set.fences.put(fence.requestId, state);
        }
        if (!UPDATES.containsKey(FENCE_KEY)) {
            LocationRequest fenceRequest = LocationRequest.create().setInterval(1000L).setFastestInterval(1000L)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            requestUpdates(context, FENCE_KEY, fenceRequest, new Sink() {
                @Override
                public void onLocation(Location location) {
                    checkFences(location);
                }
            }, Looper.getMainLooper());
        }
    }

    static synchronized void removeGeofences(Context context, List<String> ids) {
        Iterator<FenceSet> sets = FENCES.values().iterator();
        while (sets.hasNext()) {
            FenceSet set = sets.next();
            for (String id : ids) set.remove(id);
            if (set.fences.isEmpty()) sets.remove();
        }
        if (FENCES.isEmpty()) removeUpdates(context, FENCE_KEY);
    }

    private static synchronized void checkFences(Location location) {
        long now = System.currentTimeMillis();
        for (Map.Entry<PendingIntent, FenceSet> entry : FENCES.entrySet()) {
            ArrayList<String> entered = new ArrayList<>();
            ArrayList<String> exited = new ArrayList<>();
            Iterator<FenceState> states = entry.getValue().fences.values().iterator();
            while (states.hasNext()) {
                FenceState state = states.next();
                if (state.fence.expired(now)) {
                    states.remove();
                    continue;
                }
                boolean inside = state.fence.contains(location);
                boolean report;
                if (state.inside == null) {
                    report = (state.initialTrigger & (inside ? GeofencingRequest.INITIAL_TRIGGER_ENTER
                            : GeofencingRequest.INITIAL_TRIGGER_EXIT)) != 0;
                } else {
                    report = state.inside != inside;
                }
                state.inside = inside;
                int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                if (report && (state.fence.transitionTypes & transition) != 0) {
                    (inside ? entered : exited).add(state.fence.requestId);
                }
            }
            send(entry.getValue().context, entry.getKey(), Geofence.GEOFENCE_TRANSITION_ENTER, entered, location);
            send(entry.getValue().context, entry.getKey(), Geofence.GEOFENCE_TRANSITION_EXIT, exited, location);
        }
    }

    private static void send(Context context, PendingIntent intent, int transition, ArrayList<String> ids, Location location) {
        if (ids.isEmpty()) return;
        Intent fillIn = new Intent();
        fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
        fillIn.putStringArrayListExtra(GeofencingEvent.EXTRA_IDS, ids);
        fillIn.putExtra(GeofencingEvent.EXTRA_LOCATION, location);
        try {
            intent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            FENCES.remove(intent);
        }
    }

    private static final class FenceSet {
        final Context context;
        final Map<String, FenceState> fences = new LinkedHashMap<>();

        FenceSet(Context context) {
            this.context = context;
        }

        void remove(String id) {
            fences.remove(id);
        }
    }

    private static final class FenceState {
        final CircularGeofence fence;
        final int initialTrigger;
        Boolean inside;

        FenceState(CircularGeofence fence, int initialTrigger) {
            this.fence = fence;
            this.initialTrigger = initialTrigger;
        }
    }
}
