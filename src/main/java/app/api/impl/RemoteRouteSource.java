/*
 * Implements the four route operations against the tracking API; each builds a new Retrofit
 * service with AppHelper's headers before enqueuing its call. loadRoute and reportIssue follow the
 * common pattern: the body on success, the status code plus the parsed error body on a non-2xx
 * reply, and 500 with the default error on a network failure. trackStop and updateStatus differ
 * from this. trackStop calls back only on success, and updateStatus sends every outcome through
 * onStatus, so callers must inspect the code.
 */
package app.api.impl;

import app.api.RouteSource;
import app.model.BaseResponse;
import app.model.RouteDetails;
import app.model.StudentListResponse;
import app.model.TripListResponse;
import app.model.TripUpdateRequest;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RemoteRouteSource implements RouteSource {

    @Override
    public void loadRoute(int staffId, int busId, final RouteCallback callback) {

        final Retrofit apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.create(TrackingApi.class).getRouteDetail(staffId, busId)
                .enqueue(new Callback<RouteDetails>() {

                    @Override
                    public void onResponse(Call<RouteDetails> call, final Response<RouteDetails> response) {

                        if (response.isSuccessful()) {
                            callback.onRoute(response.body());
                        } else {
                            callback.onRouteError(response.code(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<RouteDetails> call, final Throwable t) {
                        callback.onRouteError(500, ResponseErrors.defaultError());
                    }
                });
    }

    /**
     * Posts the whole trip list. On success it reports the returned students together with the
     * stop id and fence status of the first trip entry, taken from the request rather than from
     * the response.
     */
    @Override
    public void trackStop(final TripListResponse tripListResponse, final TrackCallback callback) {

        final Retrofit apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.create(TrackingApi.class).trackStop(tripListResponse)
                .enqueue(new Callback<StudentListResponse>() {

                    @Override
                    public void onResponse(Call<StudentListResponse> call, final Response<StudentListResponse> response) {

                        // A non-2xx reply is dropped, since TrackCallback has no error method.
                        if (response.isSuccessful()) {
                            // get(0) needs the request's trip list to hold at least one entry; an
                            // empty list throws IndexOutOfBoundsException when the reply arrives.
                            callback.onTrack(response.body(), tripListResponse.getTripList().get(0).getStopId(),
                                    tripListResponse.getTripList().get(0).getFenceStatus());
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentListResponse> call, final Throwable t) {
                        // Network failures are only printed to standard output; the callback is
                        // not called.
                        System.out.println("TRACK_STOP_ERR : " + t.getMessage());
                    }
                });
    }

    /**
     * Sends the update through performTripAction. Errors arrive at ReportCallback.onRouteError,
     * which is declared separately from RouteCallback's method of the same name.
     */
    @Override
    public void reportIssue(TripUpdateRequest tripUpdateRequest, final ReportCallback callback) {

        final Retrofit apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.create(TrackingApi.class).performTripAction(tripUpdateRequest)
                .enqueue(new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {

                        if (response.isSuccessful()) {
                            callback.onReportSuccess(response.body());
                        } else {
                            callback.onRouteError(response.code(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, final Throwable t) {
                        callback.onRouteError(500, ResponseErrors.defaultError());
                    }
                });
    }

    /**
     * Uses trackTrip. onStatus gets 2xx codes with the response body and other codes with the
     * parsed error body, so only the code distinguishes the outcomes.
     */
    @Override
    public void updateStatus(TripListResponse tripListResponse, final StatusCallback callback) {

        final Retrofit apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.create(TrackingApi.class).trackTrip(tripListResponse)
                .enqueue(new Callback<BaseResponse>() {

                    @Override
                    public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {

                        if (response.isSuccessful()) {
                            callback.onStatus(response.code(), response.body());
                        } else {
                            callback.onStatus(response.code(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, final Throwable t) {
                        // 500 here marks a transport failure rather than a server reply, so the
                        // caller sees it exactly as it would see a real HTTP 500.
                        callback.onStatus(500, ResponseErrors.defaultError());
                    }
                });
    }
}
