// Stand-in for fused location's SettingsClient (play-services-location is a device service, not served here); only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        Status status = LocationEngine.settingsStatus(context, request);
        if (status.isSuccess()) {
            return Tasks.forResult(new LocationSettingsResponse(
                    new LocationSettingsResult(status, LocationEngine.settingsStates(context))));
        }
        return Tasks.forException(new ResolvableApiException(status));
    }
}
