/*
 * Callbacks that show a student route as a list of RouteDetails2, with loading and error hooks.
 */
package app.view;

import app.model.RouteDetails2;

import java.util.List;

public interface IndexView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showStudentRoute(List<RouteDetails2> studentRoute);
}
