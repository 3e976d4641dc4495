/*
 * Relays stop events to the route source and updates the view from the replies, without the
 * loading calls or view null checks the other presenters use. onStopAdded asks for stop tracking,
 * and onTrack shows the student list with the stop and relation ids. onStopRemoved asks for a
 * status update, and onStatus refreshes the route only when the code is 200.
 */
package app.presenter;

import app.api.RouteSource;
import app.api.impl.RemoteRouteSource;
import app.callback.RouteCallback;
import app.model.BaseResponse;
import app.model.StudentListResponse;
import app.model.TripListResponse;
import app.view.RouteView;

public class RoutePresenter implements RouteCallback, RouteSource.StatusCallback, RouteSource.TrackCallback {

    private RouteView view;
    private RouteSource source;

    public RoutePresenter(RouteView view) {
        this.view = view;
        source = new RemoteRouteSource();
    }

    @Override
    public void onStatus(int code, BaseResponse response) {
        // Any other code is ignored, with no refresh and no message.
        if(code == 200) {
            view.refreshRoute();
        }
    }

    @Override
    public void onTrack(StudentListResponse response, int stopId, int relationId) {
        view.showTracking(response.getStudentDetailList(), stopId, relationId);
    }

    @Override
    public void onStopAdded(TripListResponse bundle) {
        source.trackStop(bundle, RoutePresenter.this);
    }

    @Override
    public void onStopRemoved(TripListResponse bundle) {
        source.updateStatus(bundle, this);
    }
}
