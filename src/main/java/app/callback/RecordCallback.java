/*
 * Hands over a RouteOverview, which RecordPresenter sends off to be saved.
 */
package app.callback;

import app.model.RouteOverview;

public interface RecordCallback {

    void onRecordLoaded(RouteOverview routeOverview);
}
