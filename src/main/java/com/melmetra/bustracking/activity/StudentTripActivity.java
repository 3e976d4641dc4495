/*
 * Shows the trips assigned to a user, as a vertical RecyclerView list. When the network is up,
 * onCreate asks IndexPresenter for trips keyed by that user's id, and the presenter answers
 * through the loading, error and showStudentRoute callbacks. Without a network, a no-internet
 * layout takes the list's place and no request is sent.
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
import app.adapter.StudentRouteAdapter;
import app.callback.IndexCallback;
import app.model.LoginSession;
import app.model.RouteDetails2;
import app.presenter.IndexPresenter;
import app.view.IndexView;

import com.melmetra.bustracking.util.AppHelper;

import java.util.List;

/**
 * Lists the trips assigned to the user passed in the intent. Results arrive through showStudentRoute.
 */
public class StudentTripActivity extends AppCompatActivity implements IndexView
{

    private RecyclerView tripList;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip);

        AppHelper networkHelper = new AppHelper();

        tripList = findViewById(ViewIds.rv_route_by_staff);
        progressBar = findViewById(ViewIds.progress_bar);

        RelativeLayout networkErrorLayout = findViewById(ViewIds.layout_no_internet);
        // A vertical linear layout manager, so each trip takes one row.
        RecyclerView.LayoutManager tripListManager = new LinearLayoutManager(getApplicationContext());
        tripList.setLayoutManager(tripListManager);
        tripList.setItemAnimator(new DefaultItemAnimator());

        Toolbar toolbar = findViewById(ViewIds.tbl_trip_activity);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Assigned Trips");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        IndexCallback indexPresenter = new IndexPresenter(this);
        // The caller must put a LoginSession under the "TrackerUser" extra, because its user id
        // keys the trip request.
        LoginSession user = (LoginSession) getIntent().getSerializableExtra("TrackerUser");

        if (networkHelper.isNetworkAvailable(this))
        {
            // The list is shown and the error layout hidden before the request, so results appear
            // in a visible list.
            networkErrorLayout.setVisibility(View.GONE);
            tripList.setVisibility(View.VISIBLE);
            indexPresenter.onIndexChanged(user.getTrackerUserId());
        }
        else
        {
            networkErrorLayout.setVisibility(View.VISIBLE);
            tripList.setVisibility(View.GONE);
            networkHelper.showInternetError(this);
        }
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
    public void showStudentRoute(List<RouteDetails2> routeDetails)
    {
        // A null or empty result only shows a toast, and leaves any earlier adapter and its rows
        // in place.
        if (routeDetails == null || routeDetails.size() == 0)
        {
            Toast.makeText(this, getString(R.string.error_no_trip_found), Toast.LENGTH_SHORT).show();
            return;
        }

        // Each result builds a new adapter, which replaces the list's rows.
        StudentRouteAdapter studentRouteAdapter = new StudentRouteAdapter(this, routeDetails);
        tripList.setAdapter(studentRouteAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home)
        {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
