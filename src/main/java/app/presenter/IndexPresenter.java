/*
 * Loads the detail for a trip id and shows its student route. onIndexChanged shows loading and
 * calls the source with the id and itself as the callback. onDetail hides loading and shows only
 * the student route taken from the returned RouteDetails, and onDetailError shows the response
 * message.
 */
package app.presenter;

import app.api.DetailSource;
import app.api.impl.RemoteDetailSource;
import app.callback.IndexCallback;
import app.model.BaseResponse;
import app.model.RouteDetails;
import app.view.IndexView;

public class IndexPresenter implements IndexCallback, DetailSource.DetailCallback {

    private IndexView view;
    private DetailSource source;

    public IndexPresenter(IndexView view) {
        this.view = view;
        source = new RemoteDetailSource();
    }

    @Override
    public void onIndexChanged(int tripId) {
        if(view != null) {
            view.showLoading();
        }
        source.loadDetail(tripId, this);
    }

    @Override
    public void onDetail(RouteDetails routeDetails) {
        if(view != null) {
            view.hideLoading();
            view.showStudentRoute(routeDetails.getStudentRoute());
        }
    }

    @Override
    public void onDetailError(int code, BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showError(response.getMessage());
        }
    }
}
