/*
 * Turns a geofence error code into a readable message from the app's string resources. Codes 1000,
 * 1001 and 1002 each have their own string, and any other code gets the string for an unknown
 * geofence error.
 */
package com.melmetra.bustracking.util;

import android.content.Context;
import android.content.res.Resources;

import com.melmetra.queenmary.R;

public class GeofenceErrors {
    public static String getErrorMessage(Context context, int errorCode)
    {
        Resources resources = context.getResources();
        // The codes are compared as plain integers, so a code outside the three listed falls to
        // the default message and does not throw.
        switch (errorCode)
        {
            case 1000:
                return resources.getString(R.string.geofence_not_available);

            case 1001:
                return resources.getString(R.string.geofence_too_many_geofences);

            case 1002:
                return resources.getString(R.string.geofence_too_many_pending_intents);

            default:
                return resources.getString(R.string.unknown_geofence_error);
        }
    }
}
