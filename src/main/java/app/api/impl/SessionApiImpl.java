/*
 * Creates a session on the tracking service by posting a SessionDetails through createSession, and
 * reports the result to a TripSaveCallback. The request is enqueued, so saveTrip returns before
 * the server answers. A 2xx reply passes the BaseResponse body to onTripSaved. A non-2xx reply
 * passes its code and parsed error, and a transport failure passes 500 with the default error,
 * both to onTripSaveError.
 */
package app.api.impl;

import app.api.TripSaveSource;
import app.model.BaseResponse;
import app.model.SessionDetails;
import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionApiImpl implements TripSaveSource {

    /**
     * The caller must fill sessionDetails before this call, because it is sent as the request
     * body.
     */
    @Override
    public void saveTrip(SessionDetails sessionDetails, final TripSaveCallback callback) {
        TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                .create(TrackingApi.class);
        Call<BaseResponse> sessionCall = trackingApi.createSession(sessionDetails);
        sessionCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    callback.onTripSaved(response.body());
                } else {
                    callback.onTripSaveError(response.code(), ResponseErrors.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Failures with no HTTP reply all report code 500.
                callback.onTripSaveError(500, ResponseErrors.defaultError());
            }
        });
    }

}
