// Stand-in for fused location's FusedLocationProviderClient (play-services-location is a device service, not served here); only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        try {
            LocationEngine.requestUpdates(context, callback, request, new LocationEngine.Sink() {
                @Override
                public void onLocation(Location location) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }
            }, looper);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        // The returned task is already complete here, whereas the real client's task completes
        // only once the location service accepts the request.
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationEngine.removeUpdates(context, callback);
        return Tasks.forResult(null);
    }
}
