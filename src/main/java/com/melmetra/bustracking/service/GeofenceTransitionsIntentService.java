/*
 * Handles each geofencing intent on the IntentService worker thread. Events with an error are
 * logged with a readable message, and transitions other than enter and exit are dropped. Every
 * triggering geofence then gets its own local broadcast, holding the localized transition word and
 * the geofence's request id.
 */
package com.melmetra.bustracking.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.melmetra.bustracking.util.GeofenceErrors;

import com.melmetra.queenmary.R;

/**
 * Receives the geofencing PendingIntent of TripMapActivity and passes each entered or exited stop
 * on as a local "my-event" broadcast whose NOTIFICATION_DETAILS is "<transition>:<stopId>".
 */
public class GeofenceTransitionsIntentService extends IntentService {

    /**
     * IntentService needs a public no-argument constructor so the system can create it; the name
     * labels its worker thread.
     */
    public GeofenceTransitionsIntentService() {
        super("GeofenceTransitionsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // fromIntent gives null for an intent that carries no geofencing data.
        if (event == null) {
            return;
        }
        if (event.hasError()) {
            Log.e("GeofenceTransitions", GeofenceErrors.getErrorMessage(this, event.getErrorCode()));
            return;
        }
        int transition = event.getGeofenceTransition();
        String transitionText;
        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            transitionText = getString(R.string.geofence_transition_entered);
        } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            transitionText = getString(R.string.geofence_transition_exited);
        } else {
            return;
        }
        // One event can carry several geofences, for example two stops close together, and each
        // gets its own broadcast.
        for (Geofence geofence : event.getTriggeringGeofences()) {
            Intent broadcast = new Intent("my-event");
            broadcast.putExtra("NOTIFICATION_DETAILS", transitionText + ":" + geofence.getRequestId());
            // LocalBroadcastManager keeps the broadcast inside this app's process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        }
    }
}
