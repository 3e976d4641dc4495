/*
 * Shows a bus route on a Google map and tracks a trip along it from the device's location. When
 * the map is ready a presenter loads the route, and showRouteItems places stop markers, draws road
 * segments between consecutive points through a download task then a parse task, and registers a
 * 50 m geofence for each named stop. The trip button sends a start or end request, and
 * showReportSuccess then either starts tracking (a fresh location client plus the geofence
 * broadcast receiver) or stops it. Each location fix moves the car marker, may compute a speed and
 * report the accumulated points, and re-submits the geofences. Geofence broadcasts become stop
 * enter or exit events, which are reported once per stop and status using lastStopPlan and
 * TrackPreferences.
 */
package com.melmetra.bustracking.activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.melmetra.bustracking.service.GeofenceTransitionsIntentService;
import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.DirectionsParser;
import com.melmetra.bustracking.util.TrackPreferences;

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.adapter.StudentByStopAdapter;
import app.callback.RouteCallback;
import app.callback.SeatCallback;
import app.model.AllottedRoute;
import app.model.BaseResponse;
import app.model.LocationPoint;
import app.model.PickUpInfo;
import app.model.StudentDetail;
import app.model.TripListResponse;
import app.model.TripLocation;
import app.model.TripUpdateRequest;
import app.presenter.RoutePresenter;
import app.presenter.SeatPresenter;
import app.view.RouteView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * A single activity serves as the presenters' view, the map-ready callback, the click listener,
 * the fused location listener, the location client's connection callbacks and the geofence add
 * result callback, so all of these share the fields below.
 */
public class TripMapActivity extends AppCompatActivity implements RouteView, OnMapReadyCallback, View.OnClickListener,
        LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<Status> {

    private Toolbar toolbar;
    private TextView titleView, speedView, speedUnitView;
    private Button tripButton;
    private GoogleMap map;
    /**
     * Replaced on each accurate fix, so at most one car marker is on the map at a time.
     */
    private Marker carMarker = null;
    private AppHelper appHelper;
    /**
     * Filled in showRouteItems from named pick-up points only, keyed by pick-up id;
     * createStopEvent reads a stop's name and coordinates from here.
     */
    private Map<Integer, LocationPoint> stopsById;
    /**
     * Used for loading the route (onSeatChanged from onMapReady) and for sending trip start and
     * end requests (onSeatsLoaded from onClick).
     */
    private SeatCallback tripPresenter;
    /**
     * Receives batches of location points (onStopRemoved) and geofence stop events (onStopAdded).
     */
    private RouteCallback stopPresenter;
    /**
     * Starts as the trip id from the intent and is overwritten by the id in showReportSuccess;
     * zero is treated as no running trip.
     */
    private int routeId;
    private AllottedRoute routeDetails;
    private ProgressBar progressBar;

    /**
     * One entry per named stop, added in addRouteStop; onLocationChanged submits the whole list
     * and removeGeofences removes by its request ids.
     */
    private ArrayList<Geofence> geofences;
    private PendingIntent geofencePendingIntent;
    LocationRequest locationRequest;
    GoogleApiClient client;

    /**
     * routeStops collects location points until refreshRoute clears them; lastStopPlan holds the
     * last stop event sent so an identical repeat can be skipped.
     */
    private TripListResponse routeStops = null, lastStopPlan = null;
    private boolean trafficEnabled = false;
    /**
     * Counts every fix, accurate or not, since onCreate or the last refreshRoute.
     */
    private int speedSamples = 0;
    /**
     * Previous fix used for speed, with its wall-clock time in whole seconds in lastTimeSeconds.
     */
    private Location lastLocation = null;
    private long lastTimeSeconds;
    /**
     * Speed in km/h as text, attached to every outgoing point; stays "0" until the first speed
     * calculation.
     */
    private String averageSpeed = "0";

    /**
     * Requests a high accuracy fix every second; startTrip calls this before reconnecting, and
     * onConnected uses whatever request the field holds at that moment.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    // Fetches data from url passed
    private String downloadUrl(String strUrl) throws IOException {
        // Returns the whole response body, or the empty string when anything in the try block
        // fails, since that exception is only logged. readLine drops line breaks, so lines are
        // joined with nothing between them; this suits JSON. Closing the stream in finally can
        // still throw IOException to the caller.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            // Creating an http connection to communication googleDirections API
            urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting to url
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            // Reading data from url
            iStream = urlConnection.getInputStream();
            // InputStreamReader without a charset decodes with the platform default charset.
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuilder sb = new StringBuilder();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            Log.d("downloadUrl", data);
            br.close();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * Returns the cached intent when the field is set; otherwise builds a service PendingIntent
     * aimed at the transition service. Because the request code (0) and the intent stay the same,
     * FLAG_UPDATE_CURRENT makes repeated calls match the same pending intent rather than create
     * new ones.
     */
    private PendingIntent getGeofencePendingIntent() {
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }
        Intent intent = new Intent(this, GeofenceTransitionsIntentService.class);
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // Builds and returns a GeofencingRequest. Specifies the list of geofences to be monitored.
    // Also specifies how the geofence notifications are initially triggered.
    private GeofencingRequest buildGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // The INITIAL_TRIGGER_ENTER flag indicates that geofencing service should trigger a
        // GEOFENCE_TRANSITION_ENTER notification when the geofence is added and if the device
        // is already inside that geofence.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        // Add the geofences to be monitored by geofencing service.
        builder.addGeofences(geofences);
        // Return a GeofencingRequest.
        return builder.build();
    }

    /**
     * "start" sends the trip id from the intent extra. "end" sends routeId, which showReportSuccess
     * overwrites with the id returned by the server.
     */
    private TripUpdateRequest buildTripRequest(String action) {
        TripUpdateRequest request = new TripUpdateRequest();
        if (action.equals("start")) {
            request.setTripId(routeDetails.getTripId());
        } else if (action.equals("end")) {
            request.setTripId(routeId);
        }
        // The remaining fields come from the route details in the intent, so onCreate must have
        // set routeDetails. An action other than "start" or "end" leaves the trip id unset;
        // onClick only passes those two.
        request.setConductorId(routeDetails.getConductorId());
        request.setDriverId(routeDetails.getDriverId());
        request.setRouteId(routeDetails.getRouteId());
        // Fixed at 0 for both actions.
        request.setTrimAction(0);
        request.setVehicleId(routeDetails.getVehicleId());
        return request;
    }

    /**
     * Builds a one-point payload for a geofence event at a known stop. The stop id must be in
     * stopsById; an unknown id gives null and getName throws NullPointerException. The result is
     * also kept in lastStopPlan so handleGeofenceTransition can drop the same event when it comes
     * again.
     */
    private TripListResponse createStopEvent(int status, int stopId) {

        LocationPoint stop = stopsById.get(stopId);
        TripListResponse response = new TripListResponse();
        List<TripLocation> tripPoints = new ArrayList<>();
        TripLocation point = new TripLocation();

        point.setStopId(stopId);
        point.setFenceStatus(status);
        // After a successful start this is the id returned by the server, not the intent's trip
        // id.
        point.setTripId(routeId);
        point.setStopName(stop.getName());
        point.setLatitude(stop.getLatitude());
        point.setLongitude(stop.getLongitude());
        point.setSpeed(averageSpeed);

        tripPoints.add(point);
        response.setTripList(tripPoints);
        lastStopPlan = response;
        return response;
    }

    /**
     * Appends the fix to routeStops' list, creating the list when it is empty. The list keeps
     * growing until refreshRoute empties it.
     */
    private TripListResponse addLocationPoint(Location location) {
        TripLocation point;
        List<TripLocation> tripPlan;
        // When the list is not empty, the same list object is appended to. The payload handed to
        // the presenter is therefore the live list that refreshRoute clears in place.
        if (routeStops.getTripList().size() > 0) {
            tripPlan = routeStops.getTripList();
            point = new TripLocation();
        } else {
            tripPlan = new ArrayList<>();
            point = new TripLocation();
        }
        point.setLatitude(location.getLatitude());
        point.setLongitude(location.getLongitude());
        // Plain location points carry no stop id or fence status, which sets them apart from
        // createStopEvent's points.
        point.setTripId(routeId);
        point.setSpeed(averageSpeed);
        tripPlan.add(point);
        routeStops.setTripList(tripPlan);
        return routeStops;
    }

    // Building the url to the web service
    private String buildDirectionsUrl(LatLng origin, LatLng dest) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        // The API key is read from a string resource.
        String key = "key=" + getString(R.string.google_api_key);
        // Sensor flag
        String sensor = "sensor=false";
        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + key;
        // Output format
        String output = "json";
        // Building the url to the web service
        String url = System.getProperty("directions.base.url", "http://127.0.0.1:18080/maps/api/directions/") + output + "?" + parameters;
        // The base URL comes from the system property directions.base.url, with a local default,
        // followed by "json?" and the query. Example: from (12.9, 77.6) to (13.0, 77.7) the query
        // is origin=12.9,77.6&destination=13.0,77.7&sensor=false&key=… .
        return url;
    }

    /**
     * Create a DownloadTask to download Google Directions URL
     **/
    private class DownloadTask extends AsyncTask<String, Void, String> {

        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {
            // For storing data from web service
            String data = "";
            // downloadUrl already logs and absorbs failures while reading, so this catch only sees
            // an IOException from closing. The result is the empty string whenever nothing was
            // read.
            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
                Log.d("Background Task data", data);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        // Executes in UI thread, after the execution of
        // doInBackground()
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parsing runs in a second task chained from the UI thread. An empty result makes the
            // JSONObject constructor throw inside ParserTask, which then returns null.
            ParserTask parserTask = new ParserTask();
            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);
        }
    }

    /**
     * Converts the Directions JSON into routes, each a list of points held as "lat" and "lng"
     * string maps produced by DirectionsParser.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            // Stays null if parsing throws at any step; onPostExecute treats null as no routes.
            List<List<HashMap<String, String>>> routes = null;
            try {
                JSONObject jObject = new JSONObject(jsonData[0]);
                Log.d("ParserTask", jsonData[0]);
                DirectionsParser parser = new DirectionsParser();
                Log.d("ParserTask", parser.toString());
                // Starts parsing data
                routes = parser.parseRoutes(jObject);
                Log.d("ParserTask", "Executing routes");
                Log.d("ParserTask", routes.toString());
            } catch (Exception e) {
                Log.d("ParserTask", e.toString());
                e.printStackTrace();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null, outlineOptions = null;

            // Each pass replaces lineOptions and outlineOptions, so only the last route in the
            // response is drawn.
            for (int i = 0; result != null && i < result.size(); i++) {
                points = new ArrayList<LatLng>();
                lineOptions = new PolylineOptions();
                outlineOptions = new PolylineOptions();
                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);
                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);
                    // A point missing "lat" or "lng" makes parseDouble throw on the UI thread.
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    points.add(position);
                }
                // Adding all the points in the route to LineOptions
                lineOptions.addAll(points);
                outlineOptions.addAll(points);
                lineOptions.width(10);
                outlineOptions.width(7);
                // Setting the colors of the line and its outline
                lineOptions.color(Color.parseColor("#0277BD"));
                outlineOptions.color(Color.parseColor("#4FC3F7"));
                Log.d("onPostExecute", "onPostExecute line options decoded");
            }

            /** Drawing the routes in the Google Map **/
            if (lineOptions != null) {
                // The map is set by this time, because the route is only requested from
                // onMapReady.
                map.addPolyline(lineOptions);
                map.addPolyline(outlineOptions);
            } else {
                Log.d("onPostExecute", "without Polylines drawn");
            }
        }
    }

    /** A method to check if google play services are available **/
    private boolean checkPlayServices() {
        // When Play services are unavailable, the platform's error dialog is shown with request
        // code 9000 and false is returned; onCreate then skips all setup.
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            googleAPI.getErrorDialog(this, result,9000).show();
            return false;
        }
        return true;
    }

    /**
     * Points must arrive in sequence order. Sequence 1 gets the start icon and no directions
     * request, and every later point downloads directions from the previous point. Example: points
     * 1, 2 and 3 start two downloads, 1→2 and 2→3. Each segment is drawn whenever its task
     * finishes, in no fixed order.
     */
    @Override
    public void showRouteItems(LinkedList<PickUpInfo> points) {
        if (points.size() > 0) {
            List<Marker> markers = new ArrayList<>();
            LatLng previousPoint = null;
            MarkerOptions markerOptions;
            for (PickUpInfo point : points) {
                markerOptions = new MarkerOptions();
                // previousPoint is still null on the first pass, so the first point must have
                // sequence 1 or less.
                if (point.getSequenceNo() > 1) {
                    String url = buildDirectionsUrl(previousPoint, new LatLng(point.getLatitude(), point.getLongitude()));
                    Log.d("onMapClick", url);
                    DownloadTask downloadTask = new DownloadTask();
                    // Start download raw data (json format) from url in a non-ui thread
                    downloadTask.execute(url);
                }
                markerOptions.icon(BitmapDescriptorFactory.fromResource((point.getSequenceNo() == 1) ?
                        R.drawable.ic_start_marker : R.drawable.ic_bus_stop_marker));
                markerOptions.position(new LatLng(point.getLatitude(), point.getLongitude())).title(point.getPickUpName());
                markers.add(map.addMarker(markerOptions));
                // Points with an empty name act as waypoints: they get a marker for the camera
                // bounds, but no geofence and no stopsById entry.
                if (!point.getPickUpName().equals("")) {
                    addRouteStop(point.getLatitude(), point.getLongitude(), point.getPickUpId());
                }
                previousPoint = new LatLng(point.getLatitude(), point.getLongitude());
                if (!point.getPickUpName().equals("")) {
                    LocationPoint stopPoint = new LocationPoint();
                    stopPoint.setName(point.getPickUpName());
                    stopPoint.setLatitude(point.getLatitude());
                    stopPoint.setLongitude(point.getLongitude());
                    stopsById.put(point.getPickUpId(), stopPoint);
                }
            }

            // Bounds include every marker before the unnamed ones are removed, so the camera still
            // fits the whole path, with 100 px padding.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markers) {
                builder.include(marker.getPosition());
            }
            CameraUpdate bounds = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
            removeUnlabeledMarkers(markers);
            map.animateCamera(bounds);
            // After two seconds, if the trip from the intent is already running (status 1) and
            // routeId is nonzero, the button switches to End and tracking resumes without a new
            // start request. The Handler is created on the UI thread, so the runnable runs there.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (routeId != 0 && routeDetails.getTripStatus() == 1) {
                        tripButton.setText(R.string.title_end_trip);
                        tripButton.setBackgroundColor(ContextCompat.getColor(TripMapActivity.this,
                                R.color.button_remove));
                        startTrip();
                    }
                }
            }, 2000);
        } else {
            Toast.makeText(this, "No route point available.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("TripMapActivity", "Connection failed: " + connectionResult.toString());
    }

    @Override
    public void onLocationChanged(Location location) {
        // The traffic flag is reapplied on every fix, so a toggle made before the map was ready
        // still takes effect.
        if (map != null) map.setTrafficEnabled(trafficEnabled);
        // Only fixes better than 70 m move the car marker and recentre the camera. The first such
        // fix seeds lastLocation and lastTimeSeconds for the speed calculation.
        if (location.getAccuracy() < 70) {
            if (carMarker != null) {
                carMarker.remove();
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_marker));
            markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
            carMarker = (map != null) ? map.addMarker(markerOptions) : null;
            if (map != null) map.moveCamera(CameraUpdateFactory.newLatLng(markerOptions.getPosition()));
            if (lastLocation == null) {
                lastLocation = location;
                lastTimeSeconds = (new Date().getTime()) / 1000;
            }
        }
        System.out.println("Accuracy : " + location.getAccuracy() + " , Speed: " + location.getSpeed());
        speedSamples++;
        // Speed is computed only after the first ten fixes and only from fixes under 25 m
        // accuracy. It uses the distance and whole seconds since the previous accepted fix.
        // Example: 100 m in 10 s is 10 m/s, times 3.6 gives 36 km/h, shown as "36.00". refreshRoute
        // resets the sample count.
        if (speedSamples > 9 && location.getAccuracy() < 25
                && (new Date().getTime()) / 1000 > lastTimeSeconds) {
            double distance = lastLocation.distanceTo(location);
            long current = (new Date().getTime()) / 1000;
            double speed = ((distance / (double) (current - lastTimeSeconds)) * 3.6);
            averageSpeed = String.format(Locale.ENGLISH, "%.2f", speed);
            averageSpeed = (averageSpeed.equals("0.00")) ? "0" : averageSpeed;
            lastTimeSeconds = current;
            lastLocation = location;
            int color = (speed >= 40)
                    ? ContextCompat.getColor(this, R.color.over_speed)
                    : ContextCompat.getColor(this, R.color.theme_color);
            toolbar.setBackgroundColor(color);
            speedView.setVisibility(View.VISIBLE);
            speedUnitView.setVisibility(View.VISIBLE);
            speedView.setText(averageSpeed);
            // Each speed calculation appends this fix and hands the whole accumulated list to the
            // presenter; the list only shrinks when refreshRoute runs.
            TripListResponse stopPlan = addLocationPoint(location);
            stopPresenter.onStopRemoved(stopPlan);
        }

        // On every fix the full geofence list is submitted again. Fences with the same request id
        // replace those already registered, and the result only reaches onResult, which logs it.
        if (geofences.isEmpty()) return;
        try {
            LocationServices.GeofencingApi.addGeofences(
                    client,
                    buildGeofencingRequest(),
                    getGeofencePendingIntent()
            ).setResultCallback(TripMapActivity.this);
        } catch (SecurityException securityException) {
            // Catch exception generated if the app does not use ACCESS_FINE_LOCATION permission.
            logPermissionError(securityException);
        }

    }

    @Override
    public void showReportSuccess(BaseResponse statusResponse) {
        // The id must be numeric, or parseInt throws NumberFormatException. routeId is overwritten
        // even when the service reports an error. Example: a start reply of "57" sets routeId to
        // 57 and starts tracking; an end reply of "0" calls stopTrip(2). An error reply changes
        // nothing else.
        routeId = Integer.parseInt(statusResponse.getId());

        if (routeId != 0 && !statusResponse.isErrorInService()) {
            tripButton.setText(R.string.title_end_trip);
            tripButton.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.button_remove));
            startTrip();
        } else if (routeId == 0 && !statusResponse.isErrorInService()) {
            stopTrip(2);
        }
    }

    @Override
    public void onResult(@NonNull Status status) {
        Log.d("TripMapActivity", (status.isSuccess()) ? "Geo added successfully" : "Geo failed");
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void showTrip(TripLocation stop) {

    }

    /**
     * Request ids are the stop id as text; the geofence receiver later parses them back as
     * integers. The drawn circle has the same 50 m radius as the fence, which never expires and
     * reports both enter and exit. The map must already exist; this is only called from
     * showRouteItems.
     */
    public void addRouteStop(double latitude, double longitude, int stopId) {
        geofences.add(new Geofence.Builder()
                .setRequestId(String.valueOf(stopId))
                .setCircularRegion(latitude, longitude, 50.0F)
                .setExpirationDuration(-1L)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build());
        CircleOptions fenceOptions = new CircleOptions()
                .center(new LatLng(latitude, longitude))
                .radius(50.0)
                .fillColor(0x40FF0000)
                .strokeColor(0)
                .strokeWidth(2);
        map.addCircle(fenceOptions);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // This runs for the client from connectLocationClient and again for each client built in
        // startTrip. Each time, updates are requested with the current locationRequest, so fixes
        // arrive from the first connection, before any trip starts.
        Log.d("TripMapActivity", "onConnected - isConnected ...............: "
                + client.isConnected());
        startLocationUpdates();
    }

    public void connectLocationClient() {

        // Builds and connects the first location client, then checks whether device settings allow
        // high accuracy one-second updates.
        client = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        client.connect();

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(client, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                Status status = locationSettingsResult.getStatus();
                locationSettingsResult.getLocationSettingsStates();
                // Only RESOLUTION_REQUIRED is handled: the system settings dialog is launched with
                // request code 1000. Other status codes fall through with no action.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(TripMapActivity.this, 1000);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    protected void startLocationUpdates() {
        try {
            // If location permission has not been granted, the SecurityException is only printed
            // and no updates arrive.
            LocationServices.FusedLocationApi.requestLocationUpdates(client, locationRequest, this);
            Log.d("TripMapActivity", "Location update started ..............: ");
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void logPermissionError(SecurityException securityException) {
        Log.e("TripMapActivity", "Invalid location permission. " +
                "You need to use ACCESS_FINE_LOCATION with geofences", securityException);
    }

    @Override
    public void refreshRoute() {
        // Clears the list in place; this is the same object addLocationPoint appends to and the
        // presenter received. Resetting the counter makes speed wait for another ten fixes.
        routeStops.getTripList().clear();
        speedSamples = 0;
    }

    @Override
    public void showTracking(List<StudentDetail> students, int stopId, int status) {
        // The status is stored for the stop before anything else. This record is what the geofence
        // receiver checks to drop a repeated transition.
        TrackPreferences preferences = new TrackPreferences(this);
        preferences.addValue(stopId, String.valueOf(status));
        // Only an enter (status 1) with a student list opens the dialog listing the students at
        // that stop; an exit only records the status.
        if (status == 1) {
            if (students != null) {
                final Dialog studentStop = new Dialog(this);
                studentStop.requestWindowFeature(Window.FEATURE_NO_TITLE);
                studentStop.setContentView(R.layout.dialog_student_by_stop);
                ListView studentDetails = (ListView) studentStop.findViewById(ViewIds.lv_student);
                ImageView cancel = (ImageView) studentStop.findViewById(ViewIds.iv_cancel);
                StudentByStopAdapter adapter = new StudentByStopAdapter(
                        this,
                        R.layout.list_student_by_stop,
                        students);
                studentDetails.setAdapter(adapter);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        studentStop.dismiss();
                    }
                });
                studentStop.show();
            }
        }
    }

    protected void stopTrip(int status) {
        // Geofences are removed before updates stop and the client disconnects, because
        // removeGeofences needs a connected client.
        if (client != null && client.isConnected()) {
            removeGeofences();
            LocationServices.FusedLocationApi.removeLocationUpdates(client, this);
            Log.d("TripMapActivity", "Location update stopped .......................");
            client.disconnect();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(geofenceReceiver);
        // Status 2 marks a finished trip: stored stop records are cleared and the trip controls
        // are hidden. onDestroy passes the trip status through, so a finished trip also clears
        // them there.
        if (status == 2) {
            TrackPreferences preferences = new TrackPreferences(this);
            preferences.clear();
            tripButton.setVisibility(View.GONE);
            speedView.setVisibility(View.INVISIBLE);
            speedUnitView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Removes the markers of route points that carry no stop name **/
    private void removeUnlabeledMarkers(List<Marker> markers) {
        // Unnamed points got an empty title from their pick-up name. The removed markers stay in
        // the list but are no longer on the map.
        for (Marker marker : markers) {
            if (marker.getTitle().equals("")) {
                marker.remove();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The route is requested only once the map exists, so showRouteItems and addRouteStop can
        // draw on it.
        map = googleMap;
        if (appHelper.isNetworkAvailable(this)) {
            tripPresenter.onSeatChanged(routeDetails.getRouteId(), 1);
        } else {
            appHelper.showInternetError(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The action is chosen by the button's current text, which showRouteItems and
        // showReportSuccess switch to End. If the text matches neither title, request stays null
        // and is passed on as is.
        if (view.getId() == ViewIds.bt_trip_action) {
            if (appHelper.isNetworkAvailable(this)) {
                TripUpdateRequest request = null;
                String action = tripButton.getText().toString();
                if (action.equals(getString(R.string.title_start_trip))) {
                    action = "start";
                    request = buildTripRequest(action);
                } else if (action.equals(getString(R.string.title_end_trip))) {
                    action = "end";
                    request = buildTripRequest(action);
                }
                tripPresenter.onSeatsLoaded(request);
            } else {
                appHelper.showInternetError(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_map);
        appHelper = new AppHelper();
        // Network and Play services are checked first; if either fails, no views or fields are set
        // up, and onDestroy allows for the missing routeDetails.
        if (appHelper.isNetworkAvailable(this)) {
            if (checkPlayServices()) {
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                toolbar = findViewById(ViewIds.tbl_trip_activity);
                setSupportActionBar(toolbar);
                titleView = findViewById(ViewIds.tv_tbl_title);
                speedView = findViewById(ViewIds.tv_tbl_speed);
                speedUnitView = findViewById(ViewIds.tv_tbl_speed_unit);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(ViewIds.map);
                // The ROUTE_DETAILS extra is required; without it the next line throws
                // NullPointerException.
                routeDetails = (AllottedRoute) getIntent().getSerializableExtra("ROUTE_DETAILS");
                routeId = routeDetails.getTripId();
                mapFragment.getMapAsync(this);
                tripButton = findViewById(ViewIds.bt_trip_action);
                progressBar = findViewById(ViewIds.progress_bar);
                geofences = new ArrayList<>();
                geofencePendingIntent = null;
                routeStops = new TripListResponse();
                routeStops.setTripList(new ArrayList<>());
                stopsById = new HashMap<>();
                Switch trafficSwitch = this.findViewById(ViewIds.sw_traffic);
                trafficSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                        trafficEnabled = b;
                        updateTrafficOverlay();
                    }
                });
                geofences = new ArrayList<>();
                tripButton.setOnClickListener(this);
                // Trip status 2 means the trip is already finished, so the trip controls are
                // hidden from the start.
                if (routeDetails.getTripStatus() == 2) {
                    tripButton.setVisibility(View.GONE);
                    speedView.setVisibility(View.INVISIBLE);
                    speedUnitView.setVisibility(View.INVISIBLE);
                }
                tripPresenter = new SeatPresenter(this);
                stopPresenter = new RoutePresenter(this);
                // Location updates begin from this first connection, before a trip is started.
                connectLocationClient();
            }
        } else {
            appHelper.showInternetError(this);
        }
    }

    @Override
    protected void onDestroy() {
        // When setup was skipped, routeDetails is null and 0 is passed, so nothing is cleared or
        // hidden.
        stopTrip(routeDetails != null ? routeDetails.getTripStatus() : 0);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateTrafficOverlay() {
        // The switch can change before the map is ready; onLocationChanged applies the flag again
        // on later fixes.
        if (map != null) {
            map.setTrafficEnabled(trafficEnabled);
        }
    }

    // Start position tracking
    private void startTrip() {
        // Geofence transitions arrive as local broadcasts with the "my-event" action; stopTrip
        // unregisters this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(geofenceReceiver,
                new IntentFilter("my-event"));
        // The existing client is replaced: updates stop on it, it disconnects, and a new client is
        // built. When the new client connects, onConnected requests updates with the fresh
        // request. Later geofence calls use whichever client the field holds.
        createLocationRequest();
        if (client != null && client.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client, this);
        }
        if (client != null) client.disconnect();
        client = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        client.connect();

    }

    // Handle the notifications sent from the background service when a user enters/exit the regions
    private BroadcastReceiver geofenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String notificationDetails = intent.getStringExtra("NOTIFICATION_DETAILS");
            String splitter = ":";
            // The NOTIFICATION_DETAILS extra is expected as "transition:stopId", and the first
            // part is compared with the entered and exited resource strings. Example: "<entered
            // text>:12" gives status 1 for stop "12". Any other transition text gives status 0 and
            // is ignored. Text with no colon makes the index 1 access throw.
            String[] detailsArray = notificationDetails.split(splitter);
            int status = 0;
            if (detailsArray[0].equals(getString(R.string.geofence_transition_entered)))
                status = 1;
            else if (detailsArray[0].equals(getString(R.string.geofence_transition_exited)))
                status = 2;
            if (status != 0) {
                TrackPreferences preferences = new TrackPreferences(TripMapActivity.this);
                // TrackPreferences maps a stop id to the last status recorded for it
                // (showTracking writes it), so a transition already recorded for this stop is
                // not handled again. stopTrip(2) clears these records.
                if (!preferences.contains(detailsArray[1], String.valueOf(status))) {
                    handleGeofenceTransition(status, detailsArray[1]);
                }
            }
        }
    };

    private void handleGeofenceTransition(int status, String stop) {
        if (appHelper.isNetworkAvailable(this)) {
            // An event is sent only when it differs from the last one sent, by stop or by status.
            // Example: enter 12 followed by enter 12 is dropped, but exit 12 is sent. Without a
            // network the error is shown and the event is not kept.
            if (lastStopPlan == null || lastStopPlan.getTripList().get(0).getFenceStatus() != status
            || lastStopPlan.getTripList().get(0).getStopId() != Integer.parseInt(stop)) {
                TripListResponse stopPlan = createStopEvent(status, Integer.parseInt(stop.trim()));
                stopPresenter.onStopAdded(stopPlan);
            }
        } else {
            appHelper.showInternetError(this);
        }
    }

    private void removeGeofences() {
        if (client != null && client.isConnected()) {
            // Removal goes by the request ids of every fence in the list; the list itself is left
            // as it is. A toast confirms success.
            List<String> ids = new ArrayList<>();
            for (Geofence geofence : geofences) {
                ids.add(geofence.getRequestId());
            }
            try {
                PendingResult<Status> result = LocationServices.GeofencingApi.removeGeofences(client, ids);
                result.setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        if (status.isSuccess())
                            Toast.makeText(TripMapActivity.this,
                                    getString(R.string.message_geo_fence_remove),
                                    Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (SecurityException e) {
                System.out.println("GEO_Remove : " + e);
            }
        }
    }
}
