package app.api.impl;

import app.api.DetailSource;
import app.model.RouteDetails;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import p.d_2;
import p.f_2;
import p.u;
import p.v;

/**
 * Loads the details of one route and passes the whole body on, or an error with a status code.
 */
public class RemoteDetailSource implements DetailSource {

    @Override
    public void loadDetail(int routeId, final DetailCallback callback) {

        // Built per call so the current request headers are applied.
        final v apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.b(TrackingApi.class).getRouteDetail(routeId)
                .K(new f_2<RouteDetails>() {

                    @Override
                    public void a(d_2<RouteDetails> call, final u<RouteDetails> response) {

                        if (response.e()) {
                            callback.onDetail(response.a());
                        } else {
                            callback.onDetailError(response.b(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void b(d_2<RouteDetails> call, final Throwable t) {
                        // A Throwable is reported as status 500 with the default error; the
                        // exception is discarded.
                        callback.onDetailError(500, ResponseErrors.defaultError());
                    }
                });
    }
}
