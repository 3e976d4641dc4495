/*
 * Validates a RouteOverview and, only if it passes, posts it as a RecordInteractor to the tracking
 * API's setupRoute endpoint. The checks run in a fixed order and stop at the first empty field,
 * which is reported through its own listener method with no network call. A valid record is sent
 * with a fresh Retrofit service. Success returns the server's RouteOverview to onRecordSaved,
 * while a non-2xx code or a network failure goes to onRecordError.
 */
package app.api.impl;

import android.text.TextUtils;

import app.api.RecordInteractor;
import app.model.RouteOverview;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RemoteTripSaveSource implements RecordInteractor {

    @Override
    public void saveRecord(RouteOverview routeOverview, final RecordListener listener) {

        // An empty route name is reported as onMainRouteIdMissing, and an empty route number as
        // onMainRouteNameMissing; TextUtils.isEmpty treats null and empty strings alike.
        if (TextUtils.isEmpty(routeOverview.getMainRoute().getRouteName())) {
            listener.onMainRouteIdMissing();
            return;
        } else if (TextUtils.isEmpty(routeOverview.getMainRoute().getRouteNo())) {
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

        final Retrofit apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.create(TrackingApi.class).setupRoute(routeOverview)
                .enqueue(new Callback<RouteOverview>() {

                    @Override
                    public void onResponse(Call<RouteOverview> call, final Response<RouteOverview> response) {

                        if (response.isSuccessful()) {
                            listener.onRecordSaved(response.body());
                        } else {
                            listener.onRecordError(response.code(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<RouteOverview> call, final Throwable t) {
                        listener.onRecordError(500, ResponseErrors.defaultError());
                    }
                });
    }
}
