// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps is a renderer that cannot run here); only the members the app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
