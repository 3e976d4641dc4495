/*
 * Saves a route allotment as a bus and reports the result. onSummaryLoaded shows loading and
 * submits the allotment with itself as the callback. onSaveBus shows the response message together
 * with its id, and onSaveBusError shows only the message. Passing SummaryPresenter.this passes the
 * same object as this.
 */
package app.presenter;

import app.api.BusSource;
import app.api.impl.RouteApiImpl;
import app.callback.SummaryCallback;
import app.model.BaseResponse;
import app.model.RouteAllotment;
import app.view.MessageView;

public class SummaryPresenter implements SummaryCallback, BusSource.SaveBusCallback {

    private MessageView view;
    private BusSource source;

    public SummaryPresenter(MessageView view) {
        this.view = view;
        source = new RouteApiImpl();
    }

    @Override
    public void onSaveBus(BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showSaveResult(response.getMessage(), response.getId());
        }
    }

    @Override
    public void onSaveBusError(int code, BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showError(response.getMessage());
        }
    }

    @Override
    public void onSummaryLoaded(RouteAllotment routeAllotment) {
        if(view != null) {
            view.showLoading();
        }
        source.saveBus(routeAllotment, SummaryPresenter.this);
    }
}
