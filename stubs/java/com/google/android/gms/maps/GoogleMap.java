// Stand-in for Google Maps' GoogleMap (play-services-maps is a renderer that cannot run here); only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps what the code puts on the map: markers, polylines, circles, the camera target and the traffic layer. */
public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Degrees per pixel of the blank map view (about a metre), measured from the camera's centre. */
    static final double DEGREES_PER_PIXEL = 0.00001;

    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    private LatLng cameraTarget;
    private LatLngBounds cameraBounds;
    private boolean trafficEnabled;
    private OnMapClickListener clickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraBounds = update.bounds;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** A tap at (x, y) of a view of the given size: the place under it goes to the click listener. */
    void tap(float x, float y, int width, int height) {
        LatLng centre = cameraTarget != null ? cameraTarget : cameraBounds != null ? cameraBounds.getCenter() : new LatLng(0, 0);
        if (clickListener != null) {
            clickListener.onMapClick(new LatLng(centre.latitude - (y - height / 2f) * DEGREES_PER_PIXEL,
                    centre.longitude + (x - width / 2f) * DEGREES_PER_PIXEL));
        }
    }
}
