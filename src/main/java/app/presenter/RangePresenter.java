/*
 * Looks up stops for a range of four ids and shows them. onRangeChanged shows loading and forwards
 * the ids in order to the source, with itself as the callback. onStops hides loading and passes
 * the whole RouteStaffList to the view, and onStopsError shows the response message.
 */
package app.presenter;

import app.api.StopSource;
import app.api.impl.TripSearchApiImpl;
import app.callback.RangeCallback;
import app.model.BaseResponse;
import app.model.RouteStaffList;
import app.view.RangeView;

public class RangePresenter implements RangeCallback, StopSource.StopCallback {

    private RangeView view;
    private StopSource source;

    public RangePresenter(RangeView view) {
        this.view = view;
        source = new TripSearchApiImpl();
    }

    @Override
    public void onStops(RouteStaffList routeStaffList) {
        if(view != null) {
            view.hideLoading();
            view.showStops(routeStaffList);
        }
    }

    @Override
    public void onStopsError(int code, BaseResponse baseResponse) {
        if(view != null) {
            view.hideLoading();
            view.showError(baseResponse.getMessage());
        }
    }

    @Override
    public void onRangeChanged(int fromId, int toId, int id, int idx) {
        if(view != null) {
            view.showLoading();
        }
        source.loadStops(fromId, toId, id, idx, this);
    }
}
