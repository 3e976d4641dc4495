package app.api.impl;

import app.api.RouteSource;
import app.model.BaseResponse;
import app.model.RouteDetails;
import app.model.StudentListResponse;
import app.model.TripListResponse;
import app.model.TripUpdateRequest;

import com.melmetra.bustracking.util.AppHelper;
import com.melmetra.bustracking.util.TrackingApi;

import p.d_2;
import p.f_2;
import p.u;
import p.v;

/**
 * Route calls for staff and trips. Each builds its own service with current headers and reports
 * through the matching callback.
 */
public class RemoteRouteSource implements RouteSource {

    @Override
    public void loadRoute(int staffId, int busId, final RouteCallback callback) {

        final v apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.b(TrackingApi.class).getRoute(staffId, busId)
                .K(new f_2<RouteDetails>() {

                    @Override
                    public void a(d_2<RouteDetails> call, final u<RouteDetails> response) {

                        if (response.e()) {
                            callback.onRoute(response.a());
                        } else {
                            callback.onRouteError(response.b(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void b(d_2<RouteDetails> call, final Throwable t) {
                        callback.onRouteError(500, ResponseErrors.defaultError());
                    }
                });
    }

    /**
     * Sends the trip list to the server and passes on the student list it returns.
     */
    @Override
    public void trackStop(final TripListResponse tripListResponse, final TrackCallback callback) {

        final v apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.b(TrackingApi.class).trackStop(tripListResponse)
                .K(new f_2<StudentListResponse>() {

                    @Override
                    public void a(d_2<StudentListResponse> call, final u<StudentListResponse> response) {

                        if (response.e()) {
                            // stopId and fenceStatus come from the first entry of the request's
                            // trip list, so that list must not be empty. The response does not
                            // supply them.
                            callback.onTrack(response.a(), tripListResponse.getTripList().get(0).getStopId(),
                                    tripListResponse.getTripList().get(0).getFenceStatus());
                        }
                    }

                    @Override
                    public void b(d_2<StudentListResponse> call, final Throwable t) {
                        // Only printed. TrackCallback has no error method, so the caller is not
                        // notified.
                        System.out.println("TRACK_STOP_ERR : " + t.getMessage());
                    }
                });
    }

    /**
     * Reports a trip issue. Errors use onRouteError, the same name as in RouteCallback.
     */
    @Override
    public void reportIssue(TripUpdateRequest tripUpdateRequest, final ReportCallback callback) {

        final v apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.b(TrackingApi.class).reportIssue(tripUpdateRequest)
                .K(new f_2<BaseResponse>() {

                    @Override
                    public void a(d_2<BaseResponse> call, final u<BaseResponse> response) {

                        if (response.e()) {
                            callback.onReportSuccess(response.a());
                        } else {
                            // The error body is parsed from the response by ResponseErrors.
                            callback.onRouteError(response.b(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void b(d_2<BaseResponse> call, final Throwable t) {
                        callback.onRouteError(500, ResponseErrors.defaultError());
                    }
                });
    }

    /**
     * Updates a trip's status. Both outcomes go to onStatus.
     */
    @Override
    public void updateStatus(TripListResponse tripListResponse, final StatusCallback callback) {

        final v apiService =  ApiClient.buildService(new AppHelper().getRequestParams()) ;

        apiService.b(TrackingApi.class).updateStatus(tripListResponse)
                .K(new f_2<BaseResponse>() {

                    @Override
                    public void a(d_2<BaseResponse> call, final u<BaseResponse> response) {

                        if (response.e()) {
                            // Success and error bodies both reach onStatus; the status code is
                            // what distinguishes them.
                            callback.onStatus(response.b(), response.a());
                        } else {
                            callback.onStatus(response.b(), ResponseErrors.parseError(response));
                        }
                    }

                    @Override
                    public void b(d_2<BaseResponse> call, final Throwable t) {
                        // Status 500 here means the call ended with a Throwable; the body is the
                        // default error.
                        callback.onStatus(500, ResponseErrors.defaultError());
                    }
                });
    }
}
