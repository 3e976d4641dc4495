/*
 * Hands over a RouteAllotment, which SummaryPresenter submits to be saved as a bus.
 */
package app.callback;

import app.model.RouteAllotment;

public interface SummaryCallback {

    void onSummaryLoaded(RouteAllotment routeAllotment);
}
