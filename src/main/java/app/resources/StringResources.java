package app.resources;

import com.melmetra.queenmary.R;

/**
 * String resource ids used by the bus-tracking helpers.
 */
public final class StringResources {
    public static final int error_internet = R.string.error_internet;
    public static final int geofence_not_available = R.string.geofence_not_available;
    public static final int geofence_too_many_geofences = R.string.geofence_too_many_geofences;
    public static final int geofence_too_many_pending_intents = R.string.geofence_too_many_pending_intents;
    public static final int unknown_geofence_error = R.string.unknown_geofence_error;
}
