/*
 * Callbacks that show allotted routes; AdminTripActivity forwards them to showAllottedRoutes.
 */
package app.view;

import app.model.AllottedRoute;

import java.util.List;

public interface ListView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showRoutes(List<AllottedRoute> allottedRouteList);
}
