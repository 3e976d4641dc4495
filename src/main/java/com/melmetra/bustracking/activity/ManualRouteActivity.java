package com.melmetra.bustracking.activity;

/**
 * Route editor for one leg, opened with ROUTE_ID and TrackerUser: the leg is recorded and saved as
 * in DriverMapActivity, for the given route.
 */
public class ManualRouteActivity extends DriverMapActivity {
}
