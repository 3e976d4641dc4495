/*
 * Lets the user pick a route in a spinner and choose one of its two trips with radio buttons. The
 * user can then open manual route setup, confirm deletion of the trip through the status
 * presenter, or show the trip on a map. onCreate wires the views, asks a ListPresenter for
 * allotted trips (kept by showRoutes) and passes the session's tracker id to the status presenter.
 * showAssignOptions must fill the name-to-index and index-to-entries maps before a real route is
 * chosen, because the spinner listener, onCheckedChanged and onClick all read them. A delete error
 * response sends the user on to manual setup for the same route id.
 */
package com.melmetra.bustracking.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import tracking.lib.app.R;
import app.callback.StatusCallback;
import app.model.AllottedRoute;
import app.model.BaseResponse;
import app.model.LoginSession;
import app.model.RouteInfo;
import app.presenter.ListPresenter;
import app.presenter.StatusPresenter;
import app.repository.RouteRepository;
import app.view.ListView;
import app.view.RouteAssignView;

import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener, radio-change listener and presenter view, so presenter
 * callbacks land on this instance.
 */
public class RouteConfigurationActivity extends AppCompatActivity
        implements View.OnClickListener, RouteAssignView, ListView,
        RadioGroup.OnCheckedChangeListener {

    private Spinner routeSpinner;
    private RadioGroup routeTypeGroup;
    private Button proceedButton, exitButton, viewRouteButton;
    private ProgressBar progressBar;
    private LinearLayout radioLayout;
    private RadioButton upRadio, downRadio;

    /**
     * Spinner label to key in stopsByRoute; set by showAssignOptions.
     */
    private Map<String, Integer> routeIndexByName;
    /**
     * Per route key, its trip entries; entry 0 feeds the up radio and entry 1 the down radio.
     */
    private Map<Integer, List<RouteInfo>> stopsByRoute;
    /**
     * Trips from the list presenter, searched by route id in getSelectedTrip; null until
     * showRoutes runs.
     */
    private List<AllottedRoute> trips;

    /**
     * Receives the delete request through onStatusShown and the start-up onStatusHidden call.
     */
    StatusCallback presenter;

    /**
     * Passes along the "TrackerUser" session extra from this activity's own intent so the next
     * screen gets the same login, and finishes so Back does not return here.
     */
    private void openManualRoute(int routeId) {
        LoginSession session = (LoginSession)
                getIntent().getSerializableExtra("TrackerUser");

        Intent intent = new Intent(this, ManualRouteActivity.class);
        intent.putExtra("ROUTE_ID", routeId);
        intent.putExtra("TrackerUser", session);
        startActivity(intent);
        finish();
    }


    /**
     * True if any entry of the selected route has the given type and is assigned. The type string
     * is parsed as an int, so "1" matches 1. Needs a real route selected, since the placeholder
     * label has no index.
     */
    private boolean isUpEnabled(int routeType) {
        String routeName = routeSpinner.getSelectedItem().toString();
        Integer index = routeIndexByName.get(routeName);

        for (RouteInfo route : stopsByRoute.get(index)) {
            if (Integer.parseInt(route.getRouteType()) == routeType && route.isAssigned())
                return true;
        }
        return false;
    }

    /**
     * Same scan as isUpEnabled, but tests isConfigured instead of isAssigned.
     */
    private boolean isDownEnabled(int routeType) {
        String routeName = routeSpinner.getSelectedItem().toString();
        Integer index = routeIndexByName.get(routeName);

        for (RouteInfo route : stopsByRoute.get(index)) {
            if (Integer.parseInt(route.getRouteType()) == routeType && route.isConfigured())
                return true;
        }
        return false;
    }

    /**
     * Maps the checked radio to the route id stored in its tag and returns the first trip with
     * that id. Returns null when no radio is checked (id stays 0), trips is not loaded yet, or
     * nothing matches.
     */
    private AllottedRoute getSelectedTrip() {
        int selectedId = routeTypeGroup.getCheckedRadioButtonId();
        int routeId = 0;

        if (selectedId == R.id.radio_up) {
            routeId = (int) upRadio.getTag();
        } else if (selectedId == R.id.radio_down) {
            routeId = (int) downRadio.getTag();
        }

        if (routeId != 0 && trips != null) {
            for (AllottedRoute trip : trips) {
                if (trip.getRouteId() == routeId)
                    return trip;
            }
        }

        return null;
    }

    /**
     * After this call exactly one of proceed and view-route is visible.
     */
    private void switchActionButton(boolean isConfigured) {
        if (isConfigured) {
            proceedButton.setVisibility(View.GONE);
            viewRouteButton.setVisibility(View.VISIBLE);
        } else {
            viewRouteButton.setVisibility(View.GONE);
            proceedButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the positive button passes routeId to the presenter; cancel just closes the dialog.
     */
    private void confirmRouteDelete(final int routeId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_route_update_confirmation));
        builder.setMessage(getString(R.string.route_delete_msg));
        builder.setPositiveButton(getString(R.string.title_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                presenter.onStatusShown(routeId);
            }
        });
        builder.setNegativeButton(getString(R.string.title_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void showAssignOptions(List<String> routeNames,
                               Map<Integer, List<RouteInfo>> data,
                               Map<String, Integer> indexMap) {

        routeIndexByName = indexMap;
        stopsByRoute = data;

        // Inserts the placeholder into the caller's list at position 0, so the spinner starts on
        // it and every real name shifts down one position. onClick and the spinner listener
        // compare against this exact text.
        routeNames.add(0, "Select Route");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, routeNames);
        routeSpinner.setAdapter(adapter);
    }

    /**
     * The tracker institution id comes from the stored session; the fetched trips come back
     * through showRoutes.
     */
    public void loadRoutes() {
        LoginSession session = new RouteRepository().loadRoute();

        ListPresenter presenter = new ListPresenter(this);
        presenter.fetchRoutes(session.getTrackerInsId());
    }

    @Override
    public void showRoutes(List<AllottedRoute> trips) {
        this.trips = trips;
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    public void onInfo(String message) {
    }

    @Override
    public void showDeleteSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Up maps to type 1 and down to type 2. clearCheck fires this with -1, which returns
        // without touching the buttons. Example: checking up on a route whose type-1 entry is
        // assigned shows view-route and hides proceed.
        int routeType = 0;

        if (checkedId == R.id.radio_up) {
            routeType = 1;
        } else if (checkedId == R.id.radio_down) {
            routeType = 2;
        } else {
            return;
        }

        // Both radios use the assigned test here, so isAssigned for the chosen type alone decides
        // which button appears.
        boolean isConfigured = isUpEnabled(routeType);
        switchActionButton(isConfigured);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.bt_proceed) {
            int selectedIndex = routeSpinner.getSelectedItemPosition();
            if (selectedIndex >= 0) {
                String selectedRoute = routeSpinner.getSelectedItem().toString();
                // The placeholder is still selected, so there is no route to configure.
                boolean noSelection = selectedRoute.equals("Select Route");

                if (noSelection) {
                    Toast.makeText(this, getString(R.string.title_select_route), Toast.LENGTH_SHORT).show();

                    return;
                }

                // The tag holds the route id set by the spinner listener.
                RadioButton selectedRadio = findViewById(routeTypeGroup.getCheckedRadioButtonId());
                int selectedRouteId = (int) selectedRadio.getTag();

                // The down trip can only be configured once the up trip is set up
                if (downRadio.isChecked()) {
                    // Example: up entry assigned and down entry configured leads to the
                    // confirmation dialog; up assigned and down not configured opens manual setup;
                    // up not assigned only shows a toast.
                    if (isUpEnabled(1)) {
                        if (isDownEnabled(2)) {
                            confirmRouteDelete(selectedRouteId);
                        } else {
                            openManualRoute(selectedRouteId);
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.message_configure_up_route), Toast.LENGTH_LONG).show();
                    }
                } else if (upRadio.isChecked()) {
                    // For the up trip, the configured flag of the type-1 entry chooses between the
                    // delete dialog and manual setup.
                    if (isDownEnabled(1)) {
                        confirmRouteDelete(selectedRouteId);
                    } else {
                        openManualRoute(selectedRouteId);
                    }
                } else {
                    openManualRoute(selectedRouteId);
                }
            } else {
                Toast.makeText(this, getString(R.string.message_configure_route_first), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.bt_view_route) {
            // Reachable only when view-route is visible, which needs a checked radio. A null trip
            // means the list presenter has returned no trip with that id.
            AllottedRoute trip = getSelectedTrip();

            if (trip != null) {
                Intent intent = new Intent(this, ParentMapActivity.class);
                intent.putExtra("ROUTE_DETAILS", trip);
                intent.putExtra("USER_TYPE", "Admin");
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.error_no_data_available), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.bt_exit) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_configuration);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(getString(R.string.title_select_route));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        routeSpinner = findViewById(R.id.sp_route_name);
        proceedButton = findViewById(R.id.bt_proceed);
        viewRouteButton = findViewById(R.id.bt_view_route);
        exitButton = findViewById(R.id.bt_exit);
        progressBar = findViewById(R.id.progress_bar);
        radioLayout = findViewById(R.id.ll_radio_gp);
        upRadio = findViewById(R.id.radio_up);
        downRadio = findViewById(R.id.radio_down);
        routeTypeGroup = findViewById(R.id.rg_trip_type);
        routeTypeGroup.setOnCheckedChangeListener(this);

        presenter = new StatusPresenter(this);


        // Runs before the listeners below are set, so the trip fetch starts as soon as the views
        // exist.
        loadRoutes();

        // Reads the session again; onStatusHidden receives its tracker institution id.
        LoginSession ses = new RouteRepository().loadRoute();
        presenter.onStatusHidden(ses.getTrackerInsId());


        proceedButton.setOnClickListener(this);
        viewRouteButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);

        routeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedRouteName = (String) parent.getItemAtPosition(position);

                // The placeholder hides the trip choice and clears any check, which also runs
                // onCheckedChanged with -1.
                if (selectedRouteName.equals("Select Route")) {
                    radioLayout.setVisibility(View.GONE);
                    routeTypeGroup.clearCheck();
                    viewRouteButton.setVisibility(View.GONE);
                } else {
                    radioLayout.setVisibility(View.VISIBLE);
                    // Requires at least two entries for the route: entry 0 labels and tags the up
                    // radio, and entry 1 the down radio. Each tag is boxed as an Integer so
                    // onClick and getSelectedTrip can cast it back to int.
                    upRadio.setText(stopsByRoute.get(routeIndexByName.get(selectedRouteName)).get(0).getFromStop()
                            + " - " + stopsByRoute.get(routeIndexByName.get(selectedRouteName)).get(0).getToStop());
                    upRadio.setTag(Integer.valueOf(stopsByRoute.get(routeIndexByName.get(selectedRouteName)).get(0).getRouteId()));

                    downRadio.setText(stopsByRoute.get(routeIndexByName.get(selectedRouteName)).get(1).getFromStop()
                            + " - " + stopsByRoute.get(routeIndexByName.get(selectedRouteName)).get(1).getToStop());
                    downRadio.setTag(Integer.valueOf(stopsByRoute.get(routeIndexByName.get(selectedRouteName)).get(1).getRouteId()));

                    routeTypeGroup.clearCheck();
                    viewRouteButton.setVisibility(View.GONE);
                }

                // Proceed stays hidden after every spinner change until a radio is checked.
                proceedButton.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No action needed
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so each menu event counts as handled; only home closes the
        // screen.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void showDeleteError(int id, BaseResponse response) {
        // A null response does nothing. Otherwise the server message is shown and the user goes to
        // manual setup for that id.
        if(response!=null){
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            openManualRoute(id);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
