/*
 * Loads the trips for a year, month and date and shows one of them. onScheduleChanged shows
 * loading and forwards the three values in order to the source, with itself as the callback.
 * onTrips hides loading and shows a trip location.
 */
package app.presenter;

import app.api.TripSource;
import app.api.impl.RemoteTripSource;
import app.callback.ScheduleCallback;
import app.model.TripLocation;
import app.view.RouteView;

import java.util.List;

public class SchedulePresenter implements ScheduleCallback, TripSource.TripsCallback {

    private RouteView view;
    private TripSource source;

    public SchedulePresenter(RouteView view) {
        this.view = view;
        source = new RemoteTripSource();
    }

    @Override
    public void onTrips(List<TripLocation> tripLocationList) {
        if(view != null) {
            view.hideLoading();
            // A null or empty list only hides loading. Otherwise the first entry is shown.
            if(tripLocationList != null && !tripLocationList.isEmpty()) {
                view.showTrip(tripLocationList.get(0));
            }
        }
    }

    @Override
    public void onScheduleChanged(int year, int month, int index) {
        if(view != null) {
            view.showLoading();
        }
        source.loadTrips(year, month, index, this);
    }
}
