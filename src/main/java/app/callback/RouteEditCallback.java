/*
 * Five route actions, which RouteEditPresenter maps one-to-one onto requests to its trip-list
 * source, passing the arguments through unchanged.
 */
package app.callback;

import app.model.StudentListRequest;

public interface RouteEditCallback {

    void onRouteSaved(StudentListRequest request);

    void onRouteOpened(int routeId);

    void onRouteRefreshed(int routeId);

    void onRouteClosed(int routeId);

    void onRouteEdited(int establishmentId, int locationId, int month);
}
