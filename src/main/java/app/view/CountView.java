/*
 * Screen callbacks that show a list of allotted routes, with the same shape as ListView but
 * another method name.
 */
package app.view;

import app.model.AllottedRoute;

import java.util.List;

public interface CountView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showAllottedRoutes(List<AllottedRoute> allottedRouteList);
}
