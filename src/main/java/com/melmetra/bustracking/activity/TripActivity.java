/*
 * The session comes from RouteRepository, not from the intent. With a network, onCreate sends the
 * request through requestTrips; without one, it shows the no-internet layout instead of the list.
 * A non-empty result binds a StaffRouteAdapter built with userType(). Since requestTrips and
 * userType are overridable, a subclass can change which request is sent and how rows are shown,
 * while keeping the same layout and callbacks.
 */
package com.melmetra.bustracking.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.adapter.StaffRouteAdapter;
import app.callback.CountCallback;
import app.model.AllottedRoute;
import app.model.LoginSession;
import app.presenter.CountPresenter;
import app.repository.RouteRepository;
import app.view.CountView;

import com.melmetra.bustracking.util.AppHelper;

import java.util.List;

/**
 * Lists the routes allotted to the signed-in staff user. Results arrive from the presenter through
 * showAllottedRoutes.
 */
public class TripActivity extends AppCompatActivity implements CountView
{

    private RecyclerView tripList;
    /**
     * Set in onCreate before the network check, because requestTrips calls it and would fail
     * without it.
     */
    private CountCallback tripPresenter;
    private LoginSession user;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip);

        AppHelper networkHelper = new AppHelper();

        RouteRepository routeRepository = new RouteRepository();
        // The stored session gives the user id that requestTrips sends.
        user = routeRepository.loadRoute();

        tripList = findViewById(ViewIds.rv_route_by_staff);
        progressBar = findViewById(ViewIds.progress_bar);

        Toolbar toolbar = findViewById(ViewIds.tbl_trip_activity);
        RelativeLayout layoutNoInternet = findViewById(ViewIds.layout_no_internet);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.title_assign_trips));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // A vertical linear layout manager, so each allotted route takes one row.
        RecyclerView.LayoutManager tripLayoutManager = new LinearLayoutManager(getApplicationContext());
        tripList.setLayoutManager(tripLayoutManager);
        tripList.setItemAnimator(new DefaultItemAnimator());

        tripPresenter = new CountPresenter(this);

        // The list is shown and the error layout hidden before the request, so results land in a
        // visible list.
        if (networkHelper.isNetworkAvailable(this))
        {
            layoutNoInternet.setVisibility(View.GONE);
            tripList.setVisibility(View.VISIBLE);
            requestTrips(user);
        }
        else
        {
            layoutNoInternet.setVisibility(View.VISIBLE);
            tripList.setVisibility(View.GONE);
            networkHelper.showInternetError(this);
        }
    }

    /** Sends the trip request; a staff user's list is keyed by the user's id. */
    protected void requestTrips(LoginSession user)
    {
        tripPresenter.onCountChanged(user.getTrackerUserId());
    }

    /** The StaffRouteAdapter user type of the listed trips: 2, a staff user's own trips. */
    protected int userType()
    {
        return 2;
    }

    @Override
    public void showLoading()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading()
    {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error)
    {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAllottedRoutes(List<AllottedRoute> allottedRouteList)
    {
        // An empty or null result only shows a toast, and leaves any earlier rows on screen.
        if (allottedRouteList == null || allottedRouteList.size() == 0)
        {
            Toast.makeText(this, getString(R.string.error_no_trip_found), Toast.LENGTH_SHORT).show();
            return;
        }

        // userType() is read each time a result arrives, so a subclass's value reaches the
        // adapter.
        StaffRouteAdapter tripListAdapter = new StaffRouteAdapter(this, allottedRouteList, userType());
        tripList.setAdapter(tripListAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The toolbar's up arrow closes this screen.
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
