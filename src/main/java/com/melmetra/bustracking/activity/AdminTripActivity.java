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

import com.melmetra.bustracking.util.AppHelper;

import app.adapter.StaffRouteAdapter;
import app.model.AllottedRoute;
import app.model.LoginSession;
import app.presenter.ListPresenter;
import app.repository.RouteRepository;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.view.ListView;

import java.util.List;

/**
 * Lists the trips of the admin's institute. A tap opens the route map as "Admin".
 */
public class AdminTripActivity extends AppCompatActivity implements ListView
{

    private RecyclerView tripList;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_trip);

        AppHelper networkHelper = new AppHelper();
        LoginSession user = new RouteRepository().loadRoute();

        tripList = findViewById(ViewIds.rv_route_by_staff);
        progressBar = findViewById(ViewIds.progress_bar);
        Toolbar toolbar = findViewById(ViewIds.tbl_trip_activity);
        RelativeLayout layoutNoInternet = findViewById(ViewIds.layout_no_internet);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(StringResources.title_assign_trips));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        tripList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        tripList.setItemAnimator(new DefaultItemAnimator());

        if (networkHelper.isNetworkAvailable(this))
        {
            layoutNoInternet.setVisibility(View.GONE);
            tripList.setVisibility(View.VISIBLE);
            new ListPresenter(this).fetchRoutes(user.getTrackerInsId());
        }
        else
        {
            layoutNoInternet.setVisibility(View.VISIBLE);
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
    public void showError(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRoutes(List<AllottedRoute> allottedRouteList)
    {
        if (allottedRouteList == null || allottedRouteList.size() == 0)
        {
            Toast.makeText(this, getString(StringResources.error_no_trip_found), Toast.LENGTH_SHORT).show();
            return;
        }
        tripList.setAdapter(new StaffRouteAdapter(this, allottedRouteList, 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
