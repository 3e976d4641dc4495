/*
 * Fetches trip locations for an institute, admin staff member and login route, and delivers the
 * trip list from the TripListResponse to onTrips. There is no separate error path: both a non-2xx
 * reply and a network failure call onTrips with null, so callers must treat null as failure.
 */
package app.api.impl;

import app.api.TripSource;
import app.model.TripListResponse;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RemoteTripSource implements TripSource {

    @Override
    public void loadTrips(int instituteId, int adminStaffId, int loginRouteId, final TripsCallback callback) {

        final Retrofit apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.create(TrackingApi.class).getTripDetail(instituteId, adminStaffId, loginRouteId)
                .enqueue(new Callback<TripListResponse>() {

                    @Override
                    public void onResponse(Call<TripListResponse> call, final Response<TripListResponse> response) {

                        if (response.isSuccessful()) {
                            // A success without a body throws a NullPointerException at
                            // getTripList.
                            callback.onTrips(response.body().getTripList());
                        } else {
                            callback.onTrips(null);
                        }
                    }

                    // A Throwable here is printed, and TripsCallback gets no list.
                    @Override
                    public void onFailure(Call<TripListResponse> call, final Throwable t) {
                        // Writes a blank line to standard output before signalling failure with
                        // null.
                        System.out.println();
                        callback.onTrips(null);
                    }
                });
    }
}
