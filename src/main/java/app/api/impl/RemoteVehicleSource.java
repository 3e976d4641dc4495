package app.api.impl;

import app.api.VehicleSource;
import app.model.BaseResponse;
import app.model.RouteDetails;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import p.d_2;
import p.f_2;
import p.u;
import p.v;

/**
 * Sends a vehicle record and reports either the server's message or a status code with an error
 * body.
 */
public class RemoteVehicleSource implements VehicleSource {

    @Override
    public void saveVehicle(RouteDetails vehicleDetails, final VehicleCallback callback) {

        // A fresh service per call, carrying the current request headers.
        final v apiService = ApiClient.buildService(new AppHelper().getRequestParams());

        apiService.b(TrackingApi.class).saveVehicle(vehicleDetails)
                .K(new f_2<BaseResponse>() {

                    @Override
                    public void a(d_2<BaseResponse> call, final u<BaseResponse> response) {

                        if (response.e()) {
                            // Only the message text of the response is passed on.
                            callback.onVehicleSaved(response.a().getMessage());
                        } else {
                            callback.onVehicleError(response.b(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void b(d_2<BaseResponse> call, final Throwable t) {
                        // A Throwable becomes status 500 with the default error; the exception
                        // itself is dropped.
                        callback.onVehicleError(500, ResponseErrors.defaultError());
                    }
                });
    }
}
