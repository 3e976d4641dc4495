package com.melmetra.bustracking.activity;

import app.model.AllottedRoute;
import app.model.LoginSession;
import app.presenter.ListPresenter;
import app.view.ListView;

import java.util.List;

/**
 * Lists the trips of the admin's institute on TripActivity's screen. A tap opens the route map as
 * "Admin".
 */
public class AdminTripActivity extends TripActivity implements ListView
{

    @Override
    protected void requestTrips(LoginSession user)
    {
        new ListPresenter(this).fetchRoutes(user.getTrackerInsId());
    }

    @Override
    protected int userType()
    {
        return 1;
    }

    @Override
    public void showRoutes(List<AllottedRoute> allottedRouteList)
    {
        showAllottedRoutes(allottedRouteList);
    }
}
