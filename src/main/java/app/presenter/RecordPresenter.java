/*
 * Saves a route overview and steers the view by the outcome. onRecordLoaded shows loading and
 * submits the overview with itself as the listener. The listener methods here handle a saved
 * record, an error message, and six missing-field cases. Each missing-field method opens a
 * matching view screen and only then hides loading.
 */
package app.presenter;

import app.api.RecordInteractor;
import app.api.impl.RemoteTripSaveSource;
import app.callback.RecordCallback;
import app.model.BaseResponse;
import app.model.RouteOverview;
import app.view.RouteRegistrationView;

public class RecordPresenter implements RecordCallback, RecordInteractor.RecordListener {

    private RouteRegistrationView view;
    private RecordInteractor source;

    public RecordPresenter(RouteRegistrationView view) {
        this.view = view;
        source = new RemoteTripSaveSource();
    }

    /**
     * Missing-field mapping: main route id opens duration, name opens result, first from stop
     * opens cancel, first to stop opens dates, second from stop opens stops, and second to stop
     * opens times.
     */
    @Override
    public void onMainRouteIdMissing() {
        if(view != null) {
            view.openDuration();
            view.hideLoading();
        }
    }

    @Override
    public void onMainRouteNameMissing() {
        if(view != null) {
            view.openResult();
            view.hideLoading();
        }
    }

    @Override
    public void onRecordError(int code, BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showError(response.getMessage());
        }
    }

    @Override
    public void onFirstFromStopMissing() {
        if(view != null) {
            view.openCancel();
            view.hideLoading();
        }
    }

    @Override
    public void onFirstToStopMissing() {
        if(view != null) {
            view.openDates();
            view.hideLoading();
        }
    }

    @Override
    public void onSecondFromStopMissing() {
        if(view != null) {
            view.openStops();
            view.hideLoading();
        }
    }

    @Override
    public void onRecordSaved(RouteOverview routeOverview) {
        view.hideLoading();
        view.showRecord(routeOverview);
    }

    @Override
    public void onRecordLoaded(RouteOverview routeOverview) {
        if(view != null) {
            view.showLoading();
        }
        source.saveRecord(routeOverview, this);
    }

    @Override
    public void onSecondToStopMissing() {
        if(view != null) {
            view.openTimes();
            view.hideLoading();
        }
    }
}
