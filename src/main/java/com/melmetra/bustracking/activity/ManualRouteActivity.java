package com.melmetra.bustracking.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Route editor for one leg, opened with ROUTE_ID and TrackerUser: each tap on the map places the
 * next path point, "add stop" names a pickup point at the last tapped place, and the leg is saved as
 * in DriverMapActivity.
 */
public class ManualRouteActivity extends DriverMapActivity {

    @Override
    protected void startRecording() {
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng position) {
                addPathPoint(position);
            }
        });
    }
}
