/*
 * Handles two seat flows on one route source. onSeatChanged shows loading and loads the route for
 * a relation id and status, and onRoute then converts the returned RouteDetails into a linked list
 * of pick-up items for the view. onSeatsLoaded submits the request as an issue report, and
 * onReportSuccess hands the whole response to the view. onRouteError hides loading and shows the
 * response message.
 */
package app.presenter;

import app.api.RouteSource;
import app.api.impl.RemoteRouteSource;
import app.callback.SeatCallback;
import app.model.BaseResponse;
import app.model.PickUpInfo;
import app.model.RouteDetails;
import app.model.TripUpdateRequest;
import app.view.RouteView;

import com.melmetra.bustracking.util.AppHelper;

import java.util.LinkedList;

public class SeatPresenter implements SeatCallback, RouteSource.RouteCallback, RouteSource.ReportCallback {

    private RouteView view;
    private RouteSource source;

    public SeatPresenter(RouteView view) {
        this.view = view;
        source = new RemoteRouteSource();
    }

    @Override
    public void onSeatChanged(int relationId, int status) {
        if(view != null) {
            view.showLoading();
        }
        source.loadRoute(relationId, status, this);
    }

    @Override
    public void onRoute(RouteDetails routeDetails) {
        if(view != null) {
            view.hideLoading();
            // A new AppHelper is built for each reply, and it does the conversion into PickUpInfo
            // items.
            LinkedList<PickUpInfo> infoList = new AppHelper().buildRouteItems(routeDetails);
            view.showRouteItems(infoList);
        }
    }

    @Override
    public void onRouteError(int code, BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showError(response.getMessage());
        }
    }

    @Override
    public void onSeatsLoaded(TripUpdateRequest request) {
        if(view != null) {
            view.showLoading();
        }
        source.reportIssue(request, this);
    }

    @Override
    public void onReportSuccess(BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showReportSuccess(response);
        }
    }
}
