/*
 * Fetches route details through getRoutesByStaff, sending the parameter named routeId as that id.
 * On success the RouteDetails body goes to onRouteList. A non-2xx status passes its code and the
 * parsed error body to onRouteListError, and a network failure reports 500 with the default error.
 * A new Retrofit service, carrying AppHelper's request headers, is built on each call.
 */
package app.api.impl;

import app.api.RouteListSource;
import app.model.RouteDetails;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RemoteRouteListSource implements RouteListSource {

    @Override
    public void loadRouteList(int routeId, final RouteListCallback callback) {

        final Retrofit apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.create(TrackingApi.class).getRoutesByStaff(routeId)
                .enqueue(new Callback<RouteDetails>() {

                    @Override
                    public void onResponse(Call<RouteDetails> call, final Response<RouteDetails> response) {

                        if (response.isSuccessful()) {
                            callback.onRouteList(response.body());
                        } else {
                            callback.onRouteListError(response.code(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<RouteDetails> call, final Throwable t) {
                        callback.onRouteListError(500, ResponseErrors.defaultError());
                    }
                });
    }
}
