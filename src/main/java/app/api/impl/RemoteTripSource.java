package app.api.impl;

import app.api.TripSource;
import app.model.TripListResponse;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import p.d_2;
import p.f_2;
import p.u;
import p.v;

/**
 * Loads trips for an institute, admin staff member and login route and passes the list to
 * TripsCallback.
 */
public class RemoteTripSource implements TripSource {

    @Override
    public void loadTrips(int instituteId, int adminStaffId, int loginRouteId, final TripsCallback callback) {

        // A new service is built per call with the current request headers.
        final v apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.b(TrackingApi.class).getTrips(instituteId, adminStaffId, loginRouteId)
                .K(new f_2<TripListResponse>() {

                    @Override
                    public void a(d_2<TripListResponse> call, final u<TripListResponse> response) {

                        if (response.e()) {
                            callback.onTrips(response.a().getTripList());
                        }
                    }

                    // A Throwable here is only printed, and TripsCallback is not called.
                    @Override
                    public void b(d_2<TripListResponse> call, final Throwable t) {
                        System.out.println();
                    }
                });
    }
}
