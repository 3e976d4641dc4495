/*
 * Checks that a Vehicle has a name and a number, then sends it to configureVehicle and reports the
 * outcome through a LoginCallback. Either missing field ends the call at once, on the calling
 * thread, with no request. Otherwise the request is enqueued, and the server's message or error
 * arrives later through onLoginMessage or onLoginError.
 */
package app.api.impl;

import android.text.TextUtils;

import app.api.LoginSource;
import app.model.BaseResponse;
import app.model.Vehicle;
import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleApiImpl implements LoginSource {

    @Override
    public void login(Vehicle vehicle, final LoginCallback callback) {
        // The name is checked before the number, and TextUtils.isEmpty counts null as empty. A
        // vehicle with neither field therefore only triggers onLoginRetry, while one with a name
        // but no number triggers onLoginSuccess.
        if (TextUtils.isEmpty(vehicle.getVehicleName()))
            callback.onLoginRetry();
        else if (TextUtils.isEmpty(vehicle.getVehicleNo()))
            callback.onLoginSuccess();
        else {
            TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                    .create(TrackingApi.class);
            Call<BaseResponse> vehicleCall = trackingApi.configureVehicle(vehicle);
            vehicleCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        // Only the message string from the BaseResponse body is passed on.
                        callback.onLoginMessage(response.body().getMessage());
                    } else {
                        callback.onLoginError(response.code(), ResponseErrors.parseError(response));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network or conversion failures have no HTTP status and are reported as 500.
                    callback.onLoginError(500, ResponseErrors.defaultError());
                }
            });
        }
    }
}
