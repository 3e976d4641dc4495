/*
 * Turns a bounds change into a bus search and shows the outcome. onBoundsChanged shows loading and
 * passes its four ints in order to the source created in the constructor, naming itself as the
 * callback. onSearchBus then shows the driver, conductor and vehicle lists, and onSearchBusError
 * shows the response message.
 */
package app.presenter;

import app.api.BusSource;
import app.api.impl.RouteApiImpl;
import app.callback.BoundsCallback;
import app.model.BaseResponse;
import app.model.RouteStaffList;
import app.view.BoundsView;

public class BoundsPresenter implements BoundsCallback, BusSource.SearchBusCallback {

    private BoundsView view;
    private BusSource source;

    public BoundsPresenter(BoundsView view) {
        this.view = view;
        source = new RouteApiImpl();
    }

    @Override
    public void onBoundsChanged(int vehicleType, int fromId, int fromSch, int toSch) {
        if(view != null) {
            view.showLoading();
        }
        // The search is sent even when the view is null, and the null checks in the callbacks then
        // drop the result.
        source.searchBus(vehicleType, fromId, fromSch, toSch, this);
    }

    @Override
    public void onSearchBus(RouteStaffList routeStaffList) {
        if(view != null) {
            view.hideLoading();
            view.showLists(routeStaffList.getDriverList(),
                    routeStaffList.getConductorList(), routeStaffList.getVehicleList());
        }
    }

    @Override
    public void onSearchBusError(int code, BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showError(response.getMessage());
        }
    }
}
