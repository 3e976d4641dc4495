// Stand-in for Google Maps' BitmapDescriptor (play-services-maps is a renderer that cannot run here); only the members the app calls.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
