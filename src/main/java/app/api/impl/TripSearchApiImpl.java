/*
 * Loads the staff and vehicle lists for an institute, session, driver and conductor through
 * getConfig, and reports them to a StopCallback. It makes the same request as
 * RouteApiImpl.searchBus, but delivers the result through onStops and onStopsError. The call is
 * enqueued, so loadStops returns at once. Non-2xx replies carry their HTTP code and parsed error,
 * while transport failures carry 500 and the default error.
 */
package app.api.impl;

import app.api.StopSource;
import app.model.RouteStaffList;
import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripSearchApiImpl implements StopSource {

    /**
     * The four ints are passed to getConfig in the same order they arrive here.
     */
    @Override
    public void loadStops(int instituteId, int sessionNo, int driver, int conductor, final StopCallback callback) {
        TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                .create(TrackingApi.class);
        Call<RouteStaffList> stopCall = trackingApi.getConfig(instituteId, sessionNo, driver, conductor);
        stopCall.enqueue(new Callback<RouteStaffList>() {
            @Override
            public void onResponse(Call<RouteStaffList> call, Response<RouteStaffList> response) {
                if (response.isSuccessful()) {
                    callback.onStops(response.body());
                } else {
                    callback.onStopsError(response.code(), ResponseErrors.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<RouteStaffList> call, Throwable t) {
                // With no HTTP response, the fixed code 500 is reported.
                callback.onStopsError(500, ResponseErrors.defaultError());
            }
        });
    }

}
