/*
 * Fetches the route list for a position and shows it. Unlike the other presenters, it hands itself
 * to the source's constructor rather than passing itself with each call, and fetchRoutes only
 * shows loading and calls onIndex with the position. onListLoaded shows the routes, and
 * onTripSelected hides loading and shows the response message as an error.
 */
package app.presenter;

import app.api.IndexCallback;
import app.api.impl.RemoteIndexSource;
import app.callback.ListCallback;
import app.model.AllottedRoute;
import app.model.BaseResponse;
import app.view.ListView;

import java.util.List;

public class ListPresenter implements ListCallback {

    private ListView view;
    private IndexCallback source;

    public ListPresenter(ListView view) {
        this.view = view;
        source = new RemoteIndexSource(this);
    }

    @Override
    public void onTripSelected(int code, BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showError(response.getMessage());
        }
    }

    @Override
    public void onListLoaded(List<AllottedRoute> allottedRouteList) {
        if(view != null) {
            view.hideLoading();
            view.showRoutes(allottedRouteList);
        }
    }

    @Override
    public void fetchRoutes(int position) {
        if(view != null) {
            view.showLoading();
        }
        source.onIndex(position);
    }
}
