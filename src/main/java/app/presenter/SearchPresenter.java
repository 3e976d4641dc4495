/*
 * Saves route details as a vehicle and reports the outcome. onSearchResult shows loading and
 * submits the details with itself as the callback. onVehicleSaved hides loading and shows the
 * returned message string, and onVehicleError shows the response message.
 */
package app.presenter;

import app.api.VehicleSource;
import app.api.impl.RemoteVehicleSource;
import app.callback.SearchCallback;
import app.model.BaseResponse;
import app.model.RouteDetails;
import app.view.SearchView;

public class SearchPresenter implements SearchCallback, VehicleSource.VehicleCallback {

    private SearchView view;
    private VehicleSource source;

    public SearchPresenter(SearchView view) {
        this.view = view;
        source = new RemoteVehicleSource();
    }

    @Override
    public void onVehicleSaved(String msg) {
        if(view != null) {
            view.hideLoading();
            view.showSaved(msg);
        }
    }

    @Override
    public void onVehicleError(int code, BaseResponse response) {
        if(view != null) {
            view.hideLoading();
        }
        view.showError(response.getMessage());
    }

    @Override
    public void onSearchResult(RouteDetails routeDetails) {
        if(view != null) {
            view.showLoading();
        }
        source.saveVehicle(routeDetails, this);
    }
}
