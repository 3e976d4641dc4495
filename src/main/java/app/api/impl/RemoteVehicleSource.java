/*
 * Saves vehicle details, carried in a RouteDetails object, through the tracking API's
 * configureRoute call on a freshly built Retrofit service. On success, only the message from the
 * BaseResponse reaches onVehicleSaved. A non-2xx status gives onVehicleError the code and the
 * parsed error body, and a network failure gives it 500 with the default error message.
 */
package app.api.impl;

import app.api.VehicleSource;
import app.model.BaseResponse;
import app.model.RouteDetails;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RemoteVehicleSource implements VehicleSource {

    @Override
    public void saveVehicle(RouteDetails vehicleDetails, final VehicleCallback callback) {

        final Retrofit apiService = ApiClient.buildService(new AppHelper().getRequestParams());

        apiService.create(TrackingApi.class).configureRoute(vehicleDetails)
                .enqueue(new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {

                        if (response.isSuccessful()) {
                            // getMessage is called on the body directly, so a success with no body
                            // throws a NullPointerException.
                            callback.onVehicleSaved(response.body().getMessage());
                        } else {
                            callback.onVehicleError(response.code(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, final Throwable t) {
                        callback.onVehicleError(500, ResponseErrors.defaultError());
                    }
                });
    }
}
