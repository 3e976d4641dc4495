/*
 * Hands over RouteDetails, which SearchPresenter sends off to be saved as a vehicle.
 */
package app.callback;

import app.model.RouteDetails;

public interface SearchCallback {

    void onSearchResult(RouteDetails routeDetails);
}
