/*
 * Wraps five tracking-service requests about trips, students and routes, each reporting to its own
 * callback type. Each method builds a fresh TrackingApi from AppHelper's request parameters,
 * enqueues one Retrofit call and returns immediately. Whatever the callback type, each error path
 * ends in onTripStatusError. Four methods pass the HTTP code and parsed error for non-2xx replies.
 * Transport failures in every method pass 500 and the default error. The methods share no state,
 * so they can be called in any order.
 */
package app.api.impl;

import app.api.TripListSource;
import app.model.BaseResponse;
import app.model.RouteOverview;
import app.model.StudentListRequest;
import app.model.StudentListResponse;
import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteManagerApiImpl implements TripListSource {

    /**
     * Sends driverId, conductorId and sessionNo to getStudentsByClass in that argument order. The
     * parsed StudentListResponse is handed whole to onTripSaveList.
     */
    @Override
    public void loadTripList(int driverId, int conductorId, int sessionNo,
                             final TripSaveListCallback callback) {
        TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                .create(TrackingApi.class);
        Call<StudentListResponse> studentListCall = trackingApi.getStudentsByClass(driverId,
                conductorId, sessionNo);
        // Runs asynchronously, and Retrofit calls exactly one of the two methods below for this
        // request.
        studentListCall.enqueue(new Callback<StudentListResponse>() {
            @Override
            public void onResponse(Call<StudentListResponse> call, Response<StudentListResponse> response) {
                // Only statuses 200 to 299 count as success. A 401, for example, goes to
                // onTripStatusError with code 401 and whatever parseError extracts from the body.
                if (response.isSuccessful()) {
                    callback.onTripSaveList(response.body());
                } else {
                    callback.onTripStatusError(response.code(), ResponseErrors.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<StudentListResponse> call, Throwable t) {
                // With no HTTP response there is no real status, so 500 and the default error are
                // reported.
                callback.onTripStatusError(500, ResponseErrors.defaultError());
            }
        });
    }

    /**
     * Sends id to deleteStudentAllotment. On a 2xx reply, the BaseResponse body goes to
     * onTripDetail.
     */
    @Override
    public void loadTripDetail(int id, final TripDetailCallback callback) {
        TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                .create(TrackingApi.class);
        Call<BaseResponse> studentDetailCall = trackingApi.deleteStudentAllotment(id);
        studentDetailCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    callback.onTripDetail(response.body());
                } else {
                    callback.onTripStatusError(500, ResponseErrors.defaultError());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                callback.onTripStatusError(500, ResponseErrors.defaultError());
            }
        });
    }

    /**
     * Fetches getClassDetail for studentId and passes the whole StudentListResponse to
     * onTripStatus.
     */
    @Override
    public void loadTripStatus(int studentId, final TripStatusCallback callback) {
        TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                .create(TrackingApi.class);
        Call<StudentListResponse> studentStatusCall = trackingApi.getClassDetail(studentId);
        studentStatusCall.enqueue(new Callback<StudentListResponse>() {
            @Override
            public void onResponse(Call<StudentListResponse> call, Response<StudentListResponse> response) {
                if (response.isSuccessful()) {
                    callback.onTripStatus(response.body());
                } else {
                    callback.onTripStatusError(response.code(), ResponseErrors.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<StudentListResponse> call, Throwable t) {
                callback.onTripStatusError(500, ResponseErrors.defaultError());
            }
        });
    }

    /**
     * Posts the request through allotStudent. Unlike the loaders above, success hands on only the
     * student detail list from the body, not the response wrapper.
     */
    @Override
    public void saveTripList(StudentListRequest request, final TripListCallback callback) {
        TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                .create(TrackingApi.class);
        Call<StudentListResponse> studentAllotmentCall = trackingApi.allotStudent(request);
        studentAllotmentCall.enqueue(new Callback<StudentListResponse>() {
            @Override
            public void onResponse(Call<StudentListResponse> call, Response<StudentListResponse>
                    response) {
                if (response.isSuccessful()) {
                    callback.onTripList(response.body().getStudentDetailList());
                } else {
                    callback.onTripStatusError(response.code(), ResponseErrors.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<StudentListResponse> call, Throwable t) {
                callback.onTripStatusError(500, ResponseErrors.defaultError());
            }
        });
    }

    /**
     * Passes driverId to getRouteDetailByInstitute. The resulting RouteOverview reaches
     * onTripRoute unchanged.
     */
    @Override
    public void loadTripRoute(int driverId, final TripRouteCallback callback) {
        TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                .create(TrackingApi.class);
        Call<RouteOverview> routeDetailCall = trackingApi.getRouteDetailByInstitute(driverId);
        routeDetailCall.enqueue(new Callback<RouteOverview>() {
            @Override
            public void onResponse(Call<RouteOverview> call, Response<RouteOverview> response) {
                if (response.isSuccessful()) {
                    callback.onTripRoute(response.body());
                } else {
                    // The server's own status code is kept here, so a caller can tell, for
                    // example, a 403 from a 500.
                    callback.onTripStatusError(response.code(), ResponseErrors.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<RouteOverview> call, Throwable t) {
                callback.onTripStatusError(500, ResponseErrors.defaultError());
            }
        });
    }

}
