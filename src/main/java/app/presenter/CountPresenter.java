/*
 * Loads the allotted routes for an index and shows them. onCountChanged shows loading and asks the
 * source built in the constructor for the route list, with itself as the callback. onRouteList
 * then hides loading and shows the allotted route list, and onRouteListError shows the response
 * message instead.
 */
package app.presenter;

import app.api.RouteListSource;
import app.api.impl.RemoteRouteListSource;
import app.callback.CountCallback;
import app.model.BaseResponse;
import app.model.RouteDetails;
import app.view.CountView;

public class CountPresenter implements CountCallback, RouteListSource.RouteListCallback {

    private CountView view;
    private RouteListSource source;

    public CountPresenter(CountView view) {
        this.view = view;
        source = new RemoteRouteListSource();
    }

    @Override
    public void onRouteList(RouteDetails routeDetails) {
        if(view != null) {
            view.hideLoading();
            view.showAllottedRoutes(routeDetails.getAllottedRouteList());
        }
    }

    @Override
    public void onRouteListError(int code, BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showError(response.getMessage());
        }
    }

    @Override
    public void onCountChanged(int index) {
        if(view != null) {
            view.showLoading();
        }
        source.loadRouteList(index, this);
    }
}
