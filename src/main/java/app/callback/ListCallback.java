/*
 * In ListPresenter, fetchRoutes starts a load for a position, onListLoaded shows a route list, and
 * onTripSelected shows a response message as an error.
 */
package app.callback;

import app.model.AllottedRoute;
import app.model.BaseResponse;

import java.util.List;

public interface ListCallback {

    void onTripSelected(int page, BaseResponse response);

    void onListLoaded(List<AllottedRoute> allottedRouteList);

    void fetchRoutes(int position);
}
