/*
 * Callbacks that show a route's stops as one RouteStaffList, with loading and error hooks.
 */
package app.view;

import app.model.RouteStaffList;

public interface RangeView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showStops(RouteStaffList routeStaffList);
}
