/*
 * Loads a route's details by route id from the tracking API asynchronously, building a fresh
 * Retrofit service on each call with headers from AppHelper. A successful HTTP response passes its
 * body to onDetail. A non-2xx response passes its status code and the parsed error body. A network
 * or conversion failure is reported as status 500 with ResponseErrors' default message.
 */
package app.api.impl;

import app.api.DetailSource;
import app.model.RouteDetails;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RemoteDetailSource implements DetailSource {

    @Override
    public void loadDetail(int routeId, final DetailCallback callback) {

        final Retrofit apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.create(TrackingApi.class).getRoutesByStudent(routeId)
                .enqueue(new Callback<RouteDetails>() {

                    @Override
                    public void onResponse(Call<RouteDetails> call, final Response<RouteDetails> response) {

                        if (response.isSuccessful()) {
                            // A success with an empty body, such as a 204, hands null to onDetail.
                            callback.onDetail(response.body());
                        } else {
                            callback.onDetailError(response.code(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<RouteDetails> call, final Throwable t) {
                        callback.onDetailError(500, ResponseErrors.defaultError());
                    }
                });
    }
}
