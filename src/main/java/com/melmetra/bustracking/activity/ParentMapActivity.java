/*
 * Shows a bus route on a Google map for an admin or a parent, then follows the bus position live.
 * onCreate reads the USER_TYPE and ROUTE_DETAILS extras, starts the map load and hands the
 * activity to a seat presenter and a schedule presenter as their view. showRouteItems places one
 * marker per stop and, for each consecutive pair of stops, starts a DownloadTask whose JSON goes
 * to a RouteParserTask that draws the connecting polylines. When the trip status is nonzero it
 * also starts a Timer that polls the schedule presenter. showTrip then moves the bus marker,
 * colors the toolbar by speed and cancels the timer once the trip status is 2.
 */
package com.melmetra.bustracking.activity;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.callback.ScheduleCallback;
import app.callback.SeatCallback;
import app.model.AllottedRoute;
import app.model.BaseResponse;
import app.model.PickUpInfo;
import app.model.RouteDetails2;
import app.model.StudentDetail;
import app.model.TripLocation;
import app.presenter.SchedulePresenter;
import app.presenter.SeatPresenter;
import app.view.RouteView;
import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.DirectionsParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ParentMapActivity extends AppCompatActivity implements OnMapReadyCallback,
        View.OnClickListener, RouteView {
    private Toolbar toolbar;
    private TextView titleView;
    private TextView speedView;
    private TextView speedUnitView;
    /**
     * Schedule presenter that the timer task calls on each poll; it is created in onCreate.
     */
    private ScheduleCallback locationUpdater;
    /**
     * Bus marker from the latest update; showTrip removes it before adding a new one, so at most
     * one bus marker is on the map.
     */
    private Marker busMarker = null;
    /**
     * Created at the end of onCreate and shared by startPeriodicUpdates, showTrip, which cancels
     * it when the trip ends, and onDestroy.
     */
    private Timer timer;
    /**
     * Sent with every poll and replaced by the trip detail id from each showTrip, so polls sent
     * before the first update carry 0.
     */
    private int vehicleId = 0;
    // 1 for an admin, 3 for a parent
    private int userType;
    /**
     * onCreate sets at most one of parentRoute and adminRoute, matching userType; the other stays
     * null.
     */
    private RouteDetails2 parentRoute;
    private AllottedRoute adminRoute;
    /**
     * Stop markers in route order, kept so the camera bounds and the parent's stop highlight can
     * be computed after all stops are placed.
     */
    private List<Marker> stopMarkers;

    private GoogleMap googleMap;
    SupportMapFragment mapFragment;

    @Override
    public void showReportSuccess(BaseResponse response) {

    }


    /**
     * Builds the stop layer from the route list, using each stop's sequence number, not its list
     * position, to tell the first stop from the rest. The directions requests run asynchronously,
     * so polylines can appear after the markers and camera move, and in any order.
     */
    @Override
    public void showRouteItems(LinkedList<PickUpInfo> pickUpInfos) {
        stopMarkers = new ArrayList<>();
        LatLng previousPoint = null;

        for (PickUpInfo pickUpInfo : pickUpInfos) {
            MarkerOptions markerOptions = new MarkerOptions();

            //The first stop has no previous stop to draw a route from
            if(pickUpInfo.getSequenceNo() > 1){
                //we use previously found lat-lng to draw polyline in this iteration

                String url = buildDirectionsUrl(previousPoint, new LatLng(pickUpInfo.getLatitude(), pickUpInfo.getLongitude()));
                // The key parameter is masked so the API key never reaches the log.
                Log.d("onMapClick",url.replaceAll("key=[^&]*", "key=***"));
                DownloadTask downloadTask = new ParentMapActivity.DownloadTask();
                downloadTask.execute(url);
            }


            // Sequence number 1 gets the start icon; every other stop gets the plain bus stop
            // icon.
            markerOptions.icon(BitmapDescriptorFactory.fromResource(pickUpInfo.getSequenceNo() == 1
                    ? R.drawable.ic_start_marker
                    : R.drawable.ic_bus_stop_marker));
            markerOptions.position(new LatLng(pickUpInfo.getLatitude(), pickUpInfo.getLongitude())).title(pickUpInfo.getPickUpName());

            Marker stopMarker = googleMap.addMarker(markerOptions);
            stopMarkers.add(stopMarker);
            previousPoint = new LatLng(pickUpInfo.getLatitude(), pickUpInfo.getLongitude());
        }
        // The bounds cover every placed stop, including untitled ones that showEmptyStopInfo
        // removes next, so those still affect the framing.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker item : stopMarkers)
            builder.include(item.getPosition());

        // Frames all stops with 100 px padding; skipped for an empty list because
        // LatLngBounds.Builder.build throws when no point was included.
        CameraUpdate cameraUpdate = stopMarkers.isEmpty() ? null : CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
        // Removed untitled markers stay in stopMarkers, so highlightCurrentStop still loops over
        // them.
        showEmptyStopInfo(stopMarkers);
        if (cameraUpdate != null)
            googleMap.animateCamera(cameraUpdate);

        // Parent view: the own stop is highlighted first, and live polling starts only while the
        // trip status is nonzero.
        if (userType == 3) {
            highlightCurrentStop();
            if (parentRoute.getTripStatus() != 0)
                startPeriodicUpdates();
        }

        // Admin view has no stop highlight; polling follows the same nonzero-status rule.
        if (userType == 1 && adminRoute.getTripStatus() != 0)
            startPeriodicUpdates();
    }



    //Builds the Directions API request URL between two points
    private String buildDirectionsUrl(LatLng origin, LatLng dest) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Key
        String key = "key=" + getString(R.string.google_api_key);

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&sensor=false&" + key;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = System.getProperty("directions.base.url", "http://127.0.0.1:18080/maps/api/directions/") + output + "?" + parameters;

        // The key is kept last so the logging mask in showRouteItems reaches the end of the string.
        return url;
    }

    /** A method to download json data from url */
    private String downloadUrl(String strUrl) throws IOException {
        // Returns an empty string when anything inside the try fails, because those exceptions are
        // only logged; only a failure while closing the stream propagates as IOException.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuilder sb = new StringBuilder();

            String line = "";
            // readLine strips line breaks, which leaves the JSON content intact.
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
     * Called with each bus position. It replaces the bus marker, centers the camera on it and sets
     * the toolbar color from the speed and trip status.
     */
    @Override
    public void showTrip(TripLocation tripLocation) {
        if (busMarker != null)
            busMarker.remove();

        speedView.setVisibility(View.VISIBLE);
        speedUnitView.setVisibility(View.VISIBLE);
        // Speed is a string: "45" parses to 45 >= 40 and selects the over-speed color, while "30"
        // or a null speed (treated as 0) selects the theme color.
        int currentTripColor = ContextCompat.getColor(this,
                (tripLocation.getSpeed() != null ? Float.parseFloat(tripLocation.getSpeed()) : 0) >= 40 ? R.color.over_speed
                        : R.color.theme_color);

        speedView.setText(tripLocation.getSpeed());
        // Stored so the next timer poll sends this trip detail id.
        vehicleId = tripLocation.getTripDetailId();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_marker));
        markerOptions.position(new LatLng(tripLocation.getLatitude(), tripLocation.getLongitude()))
                .title(getString(R.string.title_bus_is_here));

        busMarker = googleMap.addMarker(markerOptions);
        // moveCamera recenters on the bus without animation and keeps the current zoom.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(markerOptions.getPosition());
        googleMap.moveCamera(cameraUpdate);
        int scheduleStatus;
        // Any other user type counts as status 0, which never stops the timer here.
        if (userType == 1)
            scheduleStatus = adminRoute.getTripStatus();
        else if (userType == 3)
            scheduleStatus = parentRoute.getTripStatus();
        else
            scheduleStatus = 0;

        // A status of 2 means the trip has ended
        if (scheduleStatus == 2) {
            // A cancelled Timer cannot schedule again, so any later startPeriodicUpdates call on
            // it would throw IllegalStateException.
            timer.cancel();
            speedView.setVisibility(View.INVISIBLE);
            speedUnitView.setVisibility(View.INVISIBLE);
            // The ended-trip color replaces whichever speed color was chosen above.
            currentTripColor = Color.parseColor("#733b7d");
        }

        toolbar.setBackgroundColor(currentTripColor);
    }

    @Override
    public void showTracking(List<StudentDetail> studentVOList, int statusFlag, int tripType) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshRoute() {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // showRouteItems and showTrip dereference googleMap, so they rely on this having run
        // first.
        this.googleMap = googleMap;
    }

    @Override
    public void onClick(View view) {
        // Only the view with the fab id reacts, by showing a short toast.
        if (view.getId() == ViewIds.fab)
            Toast.makeText(this, "fab_clicked", Toast.LENGTH_SHORT).show();
    }

    /**
     * Order matters: the network and Play Services checks run before any view or map setup, so an
     * early return leaves timer null, which onDestroy checks for. A failed Play Services check
     * leaves the activity open with the error dialog showing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_map);
        /*Check for internet connection availability*/
        if (!(new AppHelper().isNetworkAvailable(this))) {
            new AppHelper().showInternetError(this);
            finish();
            return;
        }

         /*Checks availability of required Google API services*/
        if (!checkPlayServices())
            return;

        // These views must be bound before showTrip runs, since it writes speed text and the
        // toolbar color.
        toolbar = (Toolbar) findViewById(ViewIds.tbl_parent_map);
        titleView = (TextView) findViewById(ViewIds.tv_tbl_title);
        speedView = (TextView) findViewById(ViewIds.tv_tbl_speed);
        speedUnitView = (TextView) findViewById(ViewIds.tv_tbl_speed_unit);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Keeps the screen awake while the bus is being tracked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /*Map initialization*/
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(ViewIds.map);
        // googleMap stays null until onMapReady runs.
        mapFragment.getMapAsync(this);
        SeatCallback seatPresenter = new SeatPresenter(this);
        locationUpdater = new SchedulePresenter(this);

        // USER_TYPE must be present: equals is called on the extra directly. Any value other than
        // Admin or Parent leaves userType at 0 and both route fields null.
        if (getIntent().getStringExtra("USER_TYPE").equals("Admin")) {
            adminRoute = (AllottedRoute) getIntent().getSerializableExtra("ROUTE_DETAILS");
            userType = 1;
            seatPresenter.onSeatChanged(adminRoute.getRouteId(), 1);
        } else if (getIntent().getStringExtra("USER_TYPE").equals("Parent")) {
            parentRoute = (RouteDetails2) getIntent().getSerializableExtra("ROUTE_DETAILS");
            userType = 3;
            seatPresenter.onSeatChanged(parentRoute.getRouteId(), 1);
        }

        // Created last, so both early returns above leave timer null.
        timer = new Timer();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further polls after the activity is gone.
        super.onDestroy();
        /*Stop the periodic bus location updates*/
        if (timer != null)
            timer.cancel();
    }

    /**
     * Returns false and shows the Play Services error dialog for any result other than SUCCESS.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            apiAvailability.getErrorDialog(this,
                    resultCode,
                    9000).show();

            return false;
        }
        return true;
    }

    /**
     * Returns true for every item, so menu handling never reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
        }
        return true;
    }

    /*Removes the stop markers that have no title*/
    private void showEmptyStopInfo(final List<Marker> markers) {
        // getTitle is compared with the empty string; removed markers stay in the list.
        for (Marker stopMarker : markers)
            if (stopMarker.getTitle().equals("")) {
                stopMarker.remove();
            }
    }

    /**
     * Recolors every stop whose coordinates are exactly equal, as doubles, to the parent's route
     * latitude and longitude; a stop that differs even slightly is not matched.
     */
    private void highlightCurrentStop() {
        /*Parse geopoint data and highlight the bus stop where the parent is traveling*/
        LatLng parentsStopPosition = new LatLng(parentRoute.getLatitude(), parentRoute.getLongitude());
        for (Marker myStopMarker : stopMarkers) {
            LatLng stopPosition = myStopMarker.getPosition();
            if (stopPosition.latitude == parentsStopPosition.latitude && stopPosition.longitude == parentsStopPosition.longitude) {
                myStopMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_stop_marker));
            }
        }
    }

    /**
     * Each call adds another task to the shared timer: first run after 5 s, then every 10 s
     * measured from the end of the previous run.
     */
    private void startPeriodicUpdates() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (userType == 1)
                    locationUpdater.onScheduleChanged(adminRoute.getTripId(), vehicleId, 0);
                if (userType == 3)
                    locationUpdater.onScheduleChanged(parentRoute.getTripId(), vehicleId, 0);
            }
        };
        /*Set the schedule function and rate*/
        timer.schedule(timerTask, 5000, 10000);
    }


    /**
     * Parses a directions JSON string off the main thread into a list of routes, each a list of
     * point maps holding "lat" and "lng" strings, then draws the polylines on the main thread.
     */
    private class RouteParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>>{

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... strings) {
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try{
                // A parse failure is logged and leaves routes null, which onPostExecute treats as
                // nothing to draw.
                jObject = new JSONObject(strings[0]);
                Log.d("ParserTask",strings[0].toString());
                DirectionsParser parser = new DirectionsParser();
                Log.d("ParserTask", parser.toString());

                routes = parser.parseRoutes(jObject);
                Log.d("ParserTask","Executing routes");
                Log.d("ParserTask",routes.toString());

            }catch(Exception e){
                Log.d("ParserTask",e.toString());
                e.printStackTrace();
            }
            return routes;
        }
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            if (result == null) {
                Log.d("onPostExecute","without Polylines drawn");
                return;
            }
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;
            PolylineOptions outlineOptions = null;

            // Each iteration builds fresh options, so with two routes the first one's options are
            // discarded before drawing.
            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();
                outlineOptions = new PolylineOptions();

                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);

                    points.add(position);
                }
                // Adding all the points in the route to LineOptions
                lineOptions.addAll(points);
                outlineOptions.addAll(points);
                // Both polylines cover the same points, one 10 px and one 7 px wide, so the
                // narrower line sits inside the wider one.
                lineOptions.width(10);
                outlineOptions.width(7);
                lineOptions.color(Color.parseColor("#0277BD"));
                outlineOptions.color(Color.parseColor("#4FC3F7"));
                Log.d("onPostExecute","onPostExecute line options decoded");
            }
            // Drawing the polylines of the last route in the Google Map
            if(lineOptions != null && outlineOptions != null) {
                googleMap.addPolyline(lineOptions);
                googleMap.addPolyline(outlineOptions);

            }
            else {
                Log.d("onPostExecute","without Polylines drawn");
            }
        }
    }
    /**
     * Fetches the directions JSON off the main thread. On failure the empty string is still passed
     * on, JSONObject("") throws in the parser, and no polyline is drawn for that pair.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try {
                data = downloadUrl(url[0]);
                Log.d("Background Task data", data.toString());
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A new parser task is needed for each download because an AsyncTask can be executed
            // only once.
            ParentMapActivity.RouteParserTask parserTask = new ParentMapActivity.RouteParserTask();

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);

        }
    }
}
