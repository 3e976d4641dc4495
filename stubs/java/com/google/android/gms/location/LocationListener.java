// Stand-in for fused location's LocationListener (play-services-location is a device service, not served here).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
