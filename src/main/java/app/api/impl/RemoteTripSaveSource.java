package app.api.impl;

import android.text.TextUtils;

import app.api.RecordInteractor;
import app.model.RouteInfo;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import p.d_2;
import p.f_2;
import p.u;
import p.v;

/**
 * Checks required route fields locally, then submits the route through setupRoute; results go to
 * RecordListener.
 */
public class RemoteTripSaveSource implements RecordInteractor {

    @Override
    public void saveTrip(RouteInfo routeOverview, final RecordListener listener) {

        // Checks run in order and stop at the first empty field, so only one listener method fires
        // and no request is sent. Empty means null or zero length.
        if (TextUtils.isEmpty(routeOverview.getMainRoute().getMainRouteId())) {
            listener.onMainRouteIdMissing();
            return;
        } else if (TextUtils.isEmpty(routeOverview.getMainRoute().getName())) {
            listener.onMainRouteNameMissing();
            return;
        } else if (TextUtils.isEmpty(routeOverview.getSubRouteList().get(0).getFromStop())) {
            listener.onFirstFromStopMissing();
            return;
        } else if (TextUtils.isEmpty(routeOverview.getSubRouteList().get(0).getToStop())) {
            listener.onFirstToStopMissing();
            return;
        } else if (TextUtils.isEmpty(routeOverview.getSubRouteList().get(1).getFromStop())) {
            listener.onSecondFromStopMissing();
            return;
        } else if (TextUtils.isEmpty(routeOverview.getSubRouteList().get(1).getToStop())) {
            listener.onSecondToStopMissing();
            return;
        }

        // Reached only when every checked field is non-empty.
        final v apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.b(TrackingApi.class).setupRoute(routeOverview)
                .K(new f_2<RouteInfo>() {

                    @Override
                    public void a(d_2<RouteInfo> call, final u<RouteInfo> response) {

                        if (response.e()) {
                            listener.onRecordSaved(response.a());
                        } else {
                            listener.onRecordError(response.b(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void b(d_2<RouteInfo> call, final Throwable t) {
                        // A Throwable is reported as 500 with the default error body.
                        listener.onRecordError(500, ResponseErrors.defaultError());
                    }
                });
    }
}
