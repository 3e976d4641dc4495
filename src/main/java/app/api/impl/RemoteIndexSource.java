/*
 * Acts as an IndexCallback that, given an admin id, fetches that admin's allotted routes and
 * forwards them to the ListCallback supplied at construction. On success, the allotted route list
 * from the RouteDetails body goes to onListLoaded. A non-2xx status goes to onTripSelected with
 * the code and the parsed error body, and a network failure goes there with 500 and the default
 * error. A new Retrofit service is built for every call.
 */
package app.api.impl;

import app.api.IndexCallback;
import app.model.RouteDetails;
import app.callback.ListCallback;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RemoteIndexSource implements IndexCallback {

    private ListCallback callback;

    public RemoteIndexSource(ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onIndex(int adminId) {

        final Retrofit apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.create(TrackingApi.class).getRoutesByAdmin(adminId)
                .enqueue(new Callback<RouteDetails>() {

                    @Override
                    public void onResponse(Call<RouteDetails> call, final Response<RouteDetails> response) {

                        if (response.isSuccessful()) {
                            // The body is dereferenced directly, so a success with no body throws
                            // a NullPointerException here.
                            callback.onListLoaded(response.body().getAllottedRouteList());
                        } else {
                            callback.onTripSelected(response.code(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<RouteDetails> call, final Throwable t) {
                        callback.onTripSelected(500, ResponseErrors.defaultError());
                    }
                });
    }
}
