/*
 * Builds its whole layout in code: a full-screen map container, a row of add-stop and save buttons
 * at the bottom, a centred spinner, and a top container for the pickup-point form. Once the map is
 * ready, startRecording begins; here it asks for fine location and subscribes to fused updates,
 * and each fix goes through addPathPoint. Path points and stops take their numbers from one shared
 * counter, so their orders interleave in the sequence they were captured. Saving requires at least
 * one stop and a network. It then either asks StatusPresenter for the institute's legs or sends a
 * RouteDetails through SearchPresenter, whose success toast closes the screen.
 */
package com.melmetra.bustracking.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.queenmary.R;

import app.assign.ui.PickupPointFragment;
import app.model.BaseResponse;
import app.model.LoginSession;
import app.model.PickUpLocation;
import app.model.RouteDetails;
import app.model.RouteInfo;
import app.model.RoutePoint;
import app.model.RouteStop;
import app.presenter.SearchPresenter;
import app.presenter.StatusPresenter;
import app.repository.RouteRepository;
import app.view.RouteAssignView;
import app.view.SearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Records a route by driving it: every location fix becomes a path point, and "add stop" names a
 * pickup point at the current position through PickupPointFragment. Stops and path points share one
 * order. The recording is saved for the leg of extra ROUTE_ID; opened without one (the launcher's
 * auto route), saving first asks which leg of the institute's routes it is.
 */
public class DriverMapActivity extends AppCompatActivity implements OnMapReadyCallback, SearchView, RouteAssignView, View.OnClickListener {

    /**
     * Null until onMapReady. It is protected so ManualRouteActivity's startRecording can attach
     * its tap listener to it.
     */
    protected GoogleMap map;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    /**
     * The newest recorded position, where a new stop is placed. It stays null until the first
     * point, and add-stop refuses to act while it is null.
     */
    private LatLng lastPosition;
    /**
     * Every recorded position in order; each new point redraws a polyline over this whole list.
     */
    private final List<LatLng> path = new ArrayList<>();
    /**
     * The same positions as RoutePoint objects to send. Their route id is filled in only at save
     * time.
     */
    private final List<RoutePoint> pathPoints = new ArrayList<>();
    private final List<RouteStop> stops = new ArrayList<>();
    /**
     * Pre-incremented counter shared by path points and stops. For example, point, point, stop,
     * point gives the orders 1, 2, 3, 4.
     */
    private int order = 0;
    /**
     * Ids are generated at runtime and kept across recreation through onSaveInstanceState.
     */
    private int pickupContainerId;
    private int mapContainerId;
    private Button addStopButton, saveButton;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout mapContainer = new FrameLayout(this);
        // On recreation the old id is reused, because the fragment manager puts restored fragments
        // back into the container whose id they were added to.
        mapContainerId = savedInstanceState != null ? savedInstanceState.getInt("MAP_CONTAINER_ID") : View.generateViewId();
        mapContainer.setId(mapContainerId);
        root.addView(mapContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout buttons = new LinearLayout(this);
        addStopButton = new Button(this);
        addStopButton.setText(R.string.title_add_stop);
        saveButton = new Button(this);
        saveButton.setText(R.string.title_save);
        buttons.addView(addStopButton);
        buttons.addView(saveButton);
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        FrameLayout pickupContainer = new FrameLayout(this);
        pickupContainerId = savedInstanceState != null ? savedInstanceState.getInt("PICKUP_CONTAINER_ID") : View.generateViewId();
        pickupContainer.setId(pickupContainerId);
        // Added last, so this FrameLayout child draws on top of the map and the buttons.
        root.addView(pickupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);

        addStopButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        SupportMapFragment mapFragment = new SupportMapFragment();
        // replace puts a new map fragment in on every onCreate, in place of any restored one.
        // commitNow attaches it at once, before getMapAsync.
        getSupportFragmentManager().beginTransaction().replace(mapContainer.getId(), mapFragment).commitNow();
        mapFragment.getMapAsync(this);

        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // Only the newest fix of each batch is used; a batch with no fix is skipped.
                Location location = result.getLastLocation();
                if (location != null) {
                    addPathPoint(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        };
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Recording starts only here, after map is set, because ManualRouteActivity's override
        // uses map directly.
        startRecording();
    }

    /** Path points come from the location fixes; ManualRouteActivity takes them from taps on the map. */
    protected void startRecording() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            // Request code 1 is matched in onRequestPermissionsResult. If the user refuses, no
            // updates start and nothing is shown.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because fine location is the only permission asked
        // for.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    private void startLocationUpdates() {
        // Asks for a fix about every 5000 ms, accepts them as often as every 2000 ms, and prefers
        // high accuracy.
        LocationRequest request = LocationRequest.create()
                .setInterval(5000)
                .setFastestInterval(2000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            // Updates arrive on the main looper, so the callback touches the map and the lists on
            // the UI thread. A SecurityException, thrown if permission is missing, becomes a
            // toast.
            locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            showError(e.getMessage());
        }
    }

    /**
     * Shared by location fixes and, in ManualRouteActivity, map taps. Each call updates
     * lastPosition, path and pathPoints together.
     */
    protected void addPathPoint(LatLng position) {
        lastPosition = position;
        path.add(position);
        RoutePoint point = new RoutePoint();
        point.setLatitude(position.latitude);
        point.setLongitude(position.longitude);
        point.setOrderOfPath(++order);
        pathPoints.add(point);
        if (map != null) {
            // Draws a polyline through every point so far and centres the camera on the new one.
            // Drawing is skipped while map is null, but the point is still recorded.
            map.addPolyline(new PolylineOptions().addAll(path));
            map.moveCamera(CameraUpdateFactory.newLatLng(position));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == addStopButton) {
            // A stop is placed at the last path point, so none can be added before the first fix
            // or tap.
            if (lastPosition == null) {
                Toast.makeText(this, R.string.message_waiting_for_location, Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            // PickupPointFragment reads the position from these two argument keys.
            bundle.putDouble("LATITUDE", lastPosition.latitude);
            bundle.putDouble("LONGITUDE", lastPosition.longitude);
            PickupPointFragment fragment = new PickupPointFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(pickupContainerId, fragment)
                    .addToBackStack(null)
                    .commit();
        } else if (view == saveButton) {
            // A missing ROUTE_ID extra gives 0, which saveRoute treats as a request to choose the
            // leg.
            saveRoute(getIntent().getIntExtra("ROUTE_ID", 0));
        }
    }

    /** Called by PickupPointFragment with the named point. */
    public void addPickupPoint(PickUpLocation pickUpLocation) {
        RouteStop stop = new RouteStop();
        stop.setStopName(pickUpLocation.getName());
        stop.setLatitude(pickUpLocation.getLatitude());
        stop.setLongitude(pickUpLocation.getLongitude());
        // Takes the next number from the shared counter, so a stop added after three path points
        // gets order 4.
        stop.setOrderOfStop(++order);
        stop.setActive(true);
        stops.add(stop);
        if (map != null) {
            // The count is taken after the add, so a size of 1 means this is the first stop; it
            // gets the start marker and later stops get the bus-stop marker.
            map.addMarker(new MarkerOptions()
                    .position(new LatLng(pickUpLocation.getLatitude(), pickUpLocation.getLongitude()))
                    .title(pickUpLocation.getName())
                    .icon(BitmapDescriptorFactory.fromResource(stops.size() == 1
                            ? R.drawable.ic_start_marker : R.drawable.ic_bus_stop_marker)));
        }
    }

    /** Called by PickupPointFragment when the point is dropped; nothing was added for it. */
    public void cancelPickupPoint() {
    }

    /**
     * Runs from the save button with the extra's id and again from the leg dialog with the chosen
     * id, so the checks below repeat on the second pass.
     */
    private void saveRoute(int routeId) {
        // A route with path points but no stop is refused.
        if (stops.isEmpty()) {
            Toast.makeText(this, R.string.title_please_add_pickup_point, Toast.LENGTH_SHORT).show();
            return;
        }
        AppHelper appHelper = new AppHelper();
        if (!appHelper.isNetworkAvailable(this)) {
            appHelper.showInternetError(this);
            return;
        }
        LoginSession session = (LoginSession) getIntent().getSerializableExtra("TrackerUser");
        if (session == null) {
            // Without a TrackerUser extra, the LoginSession comes from RouteRepository.loadRoute;
            // only its institute id is used below.
            session = new RouteRepository().loadRoute();
        }
        if (routeId == 0) {
            // The legs come back in showAssignOptions, which saves for the chosen one.
            new StatusPresenter(this).onStatusHidden(session.getTrackerInsId());
            return;
        }
        // Path points get the route id only now, because it is unknown while recording. Stops are
        // given no route id here.
        for (RoutePoint point : pathPoints) {
            point.setRouteId(routeId);
        }
        RouteDetails details = new RouteDetails();
        details.setInstituteId(session.getTrackerInsId());
        details.setRouteId(routeId);
        details.setStopList(stops);
        details.setPathList(pathPoints);
        // SearchPresenter gets this activity as its SearchView.
        new SearchPresenter(this).onSearchResult(details);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two container ids are kept. The recorded lists, the counter and lastPosition
        // start empty again after recreation.
        outState.putInt("MAP_CONTAINER_ID", mapContainerId);
        outState.putInt("PICKUP_CONTAINER_ID", pickupContainerId);
    }

    @Override
    protected void onDestroy() {
        // Ends the location subscription so the callback stops with the activity. This also runs
        // for ManualRouteActivity, which never requested updates.
        locationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSaved(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // A successful save ends the screen.
        finish();
    }

    /** The institute's legs, "route: from - to", to choose the one the recording is saved for. */
    @Override
    public void showAssignOptions(List<String> routeNames, Map<Integer, List<RouteInfo>> routeStops, Map<String, Integer> routeIds) {
        // legs and labels are filled in step so a dialog index picks the matching leg. For
        // example, names A and B with two legs and one leg give items 0 and 1 for A and item 2 for
        // B.
        final List<RouteInfo> legs = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (String name : routeNames) {
            // Each name must be in routeIds and its id in routeStops. Otherwise get yields null
            // here and the loop throws a NullPointerException.
            for (RouteInfo leg : routeStops.get(routeIds.get(name))) {
                legs.add(leg);
                labels.add(name + ": " + leg.getFromStop() + " - " + leg.getToStop());
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_select_route)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls saveRoute again with the chosen leg's route id. A leg whose id is
                        // 0 would open this dialog again.
                        saveRoute(legs.get(which).getRouteId());
                    }
                })
                .show();
    }

    /**
     * Deleting is not offered on this screen, so both delete callbacks do nothing.
     */
    @Override
    public void showDeleteSuccess(String message) {
    }

    @Override
    public void showDeleteError(int id, BaseResponse response) {
    }
}
