/*
 * Checks a StaffInfo for five required text fields and, only when all five are filled, sends it to
 * the manageStaff endpoint. Validation stops at the first empty field and fires that field's
 * callback at once on the calling thread, with no request made. Otherwise the request runs
 * asynchronously. The server's message or error then arrives through onValidationMessage or
 * onValidationError.
 */
package app.api.impl;

import android.text.TextUtils;

import app.api.VehicleInputSource;
import app.model.BaseResponse;
import app.model.StaffInfo;
import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteCreateApiImpl implements VehicleInputSource {

    @Override
    public void validateVehicle(StaffInfo staffInfo, final VehicleInputCallback callback) {
        // The fields are checked in this order: name, last name, email, contact number, address.
        // TextUtils.isEmpty treats null and "" alike but lets whitespace such as " " through. A
        // record missing both name and email triggers only onNameMissing.
        if (TextUtils.isEmpty(staffInfo.getName()))
            callback.onNameMissing();
        else if (TextUtils.isEmpty(staffInfo.getLastName()))
            callback.onPlateMissing();
        else if (TextUtils.isEmpty(staffInfo.getEmailId()))
            callback.onDriverMissing();
        else if (TextUtils.isEmpty(staffInfo.getContactNo()))
            callback.onCapacityMissing();
        else if (TextUtils.isEmpty(staffInfo.getAddress()))
            callback.onTypeMissing();
        else {
            // A new service is built for each submission, so the current AppHelper request
            // parameters apply.
            TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                    .create(TrackingApi.class);
            Call<BaseResponse> userCall = trackingApi.manageStaff(staffInfo);
            userCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        // Only the message text from the BaseResponse is handed on, not the
                        // response object itself.
                        callback.onValidationMessage(response.body().getMessage());
                    } else {
                        callback.onValidationError(response.code(), ResponseErrors.parseError(response));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network or conversion failures carry no HTTP status, so they report the
                    // fixed code 500 with the default error.
                    callback.onValidationError(500, ResponseErrors.defaultError());
                }
            });
        }
    }
}
