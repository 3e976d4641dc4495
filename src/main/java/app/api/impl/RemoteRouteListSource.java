package app.api.impl;

import app.api.RouteListSource;
import app.model.RouteDetails;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import p.d_2;
import p.f_2;
import p.u;
import p.v;

/**
 * Loads route details for one id and reports them, or a status code with a parsed error body.
 */
public class RemoteRouteListSource implements RouteListSource {

    @Override
    public void loadRouteList(int routeId, final RouteListCallback callback) {

        // The service is rebuilt for each call with the current headers.
        final v apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.b(TrackingApi.class).getRouteList(routeId)
                .K(new f_2<RouteDetails>() {

                    @Override
                    public void a(d_2<RouteDetails> call, final u<RouteDetails> response) {

                        if (response.e()) {
                            // The whole response body is passed on, not a list taken from it.
                            callback.onRouteList(response.a());
                        } else {
                            callback.onRouteListError(response.b(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void b(d_2<RouteDetails> call, final Throwable t) {
                        // A Throwable is reported as 500 with the default error message.
                        callback.onRouteListError(500, ResponseErrors.defaultError());
                    }
                });
    }
}
