/*
 * Sends route and bus requests to the tracking service and reports each outcome to a callback
 * supplied by the caller. Each method builds a fresh TrackingApi through ApiClient, using the
 * request parameters from a new AppHelper. It then creates one Retrofit call and enqueues it, so
 * the method returns at once and the result arrives later. In every onResponse, a 2xx reply passes
 * the parsed body to one callback method, and any other status passes the HTTP code and
 * ResponseErrors.parseError(response) to a second method. onFailure sends code 500 and
 * ResponseErrors.defaultError() to that same second method. Nothing changes between calls.
 */
package app.api.impl;

import app.api.BusSource;
import app.model.BaseResponse;
import app.model.RouteAllotment;
import app.model.RouteOverview;
import app.model.RouteStaffList;
import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteApiImpl implements BusSource {

    private final String errorTag = "GET_ROUTE_DETAILS_ERROR";

    /**
     * Sends the caller's allotment as the allotRoute request body. A BaseResponse is the result on
     * success.
     */
    @Override
    public void saveBus(RouteAllotment routeAllotment, final SaveBusCallback callback) {
        // The service is rebuilt on every call, so it reads AppHelper's request parameters at this
        // moment. A later change to those parameters only affects later calls.
        TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                .create(TrackingApi.class);
        Call<BaseResponse> busCall = trackingApi.allotRoute(routeAllotment);
        // enqueue runs the request off the calling thread, and Retrofit invokes exactly one of
        // onResponse or onFailure.
        busCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // isSuccessful() is true only for statuses 200 to 299. For example, 201 reaches
                // onSaveBus, while 404 reaches onSaveBusError with code 404 and the parsed error
                // body.
                if (response.isSuccessful()) {
                    callback.onSaveBus(response.body());
                } else {
                    callback.onSaveBusError(response.code(), ResponseErrors.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // onFailure covers cases with no usable HTTP reply, such as no network or a body
                // that cannot be converted. All of them report the fixed code 500, so a caller
                // cannot tell them apart from a real server 500 by the code alone.
                callback.onSaveBusError(500, ResponseErrors.defaultError());
            }
        });
    }

    /**
     * Asks getConfig for the staff and vehicle lists that match the institute, session, driver and
     * conductor. The arguments are passed in that order, unchanged. The whole RouteStaffList goes
     * to onSearchBus.
     */
    @Override
    public void searchBus(int instituteId, int sessionNo, int driver, int conductor, final SearchBusCallback callback) {
        TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                .create(TrackingApi.class);
        Call<RouteStaffList> busCall = trackingApi.getConfig(instituteId, sessionNo, driver, conductor);
        busCall.enqueue(new Callback<RouteStaffList>() {
            @Override
            public void onResponse(Call<RouteStaffList> call, Response<RouteStaffList> response) {
                if (response.isSuccessful()) {
                    callback.onSearchBus(response.body());
                } else {
                    callback.onSearchBusError(response.code(), ResponseErrors.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<RouteStaffList> call, Throwable t) {
                callback.onSearchBusError(500, ResponseErrors.defaultError());
            }
        });
    }

    /**
     * Loads the RouteOverview for one institute. Any list or main route that the server leaves out
     * stays null in the parsed body, so callers should check before use.
     */
    @Override
    public void loadBus(int instituteId, final BusCallback callback) {
        TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                .create(TrackingApi.class);
        Call<RouteOverview> busCall = trackingApi.getRoutesByInstitute(instituteId);
        busCall.enqueue(new Callback<RouteOverview>() {
            @Override
            public void onResponse(Call<RouteOverview> call, Response<RouteOverview> response) {
                if (response.isSuccessful()) {
                    callback.onBus(response.body());
                } else {
                    callback.onBusError(response.code(), ResponseErrors.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<RouteOverview> call, Throwable t) {
                callback.onBusError(500, ResponseErrors.defaultError());
            }
        });
    }

    /**
     * id is final so that the anonymous Callback can pass it back together with the body on a 2xx
     * reply.
     */
    @Override
    public void deleteBus(final int id, final DeleteCallback callback) {
        TrackingApi trackingApi = ApiClient.buildService(new AppHelper().getRequestParams())
                .create(TrackingApi.class);
        Call<BaseResponse> deleteCall = trackingApi.deleteRouteStops(id);
        deleteCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    callback.onDeleteError(id, response.body());
                } else {
                    callback.onDeleteSuccess(response.code(), ResponseErrors.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                callback.onDeleteSuccess(500, ResponseErrors.defaultError());
            }
        });
    }

}
