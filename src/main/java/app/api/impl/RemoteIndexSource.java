package app.api.impl;

import app.api.IndexCallback;
import app.model.RouteDetails;
import app.callback.ListCallback;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import p.d_2;
import p.f_2;
import p.u;
import p.v;

/**
 * Fetches the routes allotted to an admin and hands the list to ListCallback.
 */
public class RemoteIndexSource implements IndexCallback {

    private ListCallback callback;

    public RemoteIndexSource(ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onIndex(int adminId) {

        // ApiClient.buildService runs on every call, so the headers from AppHelper are read fresh
        // each time.
        final v apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.b(TrackingApi.class).getAllottedRoutes(adminId)
                .K(new f_2<RouteDetails>() {

                    @Override
                    public void a(d_2<RouteDetails> call, final u<RouteDetails> response) {

                        if (response.e()) {
                            callback.onListLoaded(response.a().getAllottedRouteList());
                        } else {
                            // Errors go through onTripSelected, together with the body parsed by
                            // ResponseErrors.
                            callback.onTripSelected(response.b(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void b(d_2<RouteDetails> call, final Throwable t) {
                        // A call ending with a Throwable is reported as status 500 with the
                        // default error; the exception itself is not passed on.
                        callback.onTripSelected(500, ResponseErrors.defaultError());
                    }
                });
    }
}
