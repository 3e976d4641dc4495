package app.api;

import app.model.BaseResponse;
import app.model.RouteOverview;

/**
 * Saves a new route with its up and down legs. A missing field is reported on its own before any
 * request is sent.
 */
public interface RecordInteractor {

    void saveRecord(RouteOverview routeOverview, RecordListener listener);

    interface RecordListener {
        void onMainRouteIdMissing();
        void onMainRouteNameMissing();
        void onFirstFromStopMissing();
        void onFirstToStopMissing();
        void onSecondFromStopMissing();
        void onSecondToStopMissing();
        void onRecordSaved(RouteOverview routeOverview);
        void onRecordError(int code, BaseResponse response);
    }
}
