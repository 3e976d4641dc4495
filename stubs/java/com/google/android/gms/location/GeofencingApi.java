// Stand-in for geofencing's GeofencingApi (play-services-location is a device service, not served here); only the members the app calls.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

public interface GeofencingApi {
    PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent intent);

    PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> requestIds);
}
