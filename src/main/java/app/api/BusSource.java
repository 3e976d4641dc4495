/*
 * Declares the asynchronous bus-route allotment operations: loading allotments for an institute,
 * saving a RouteAllotment, deleting by route allottee id, and searching by admin, session, route
 * and type. Each operation has its own callback interface, which pairs a success method with an
 * error method that receives a status code and a BaseResponse. onDeleteSuccess also hands back the
 * deleted allottee id.
 */
package app.api;

import app.model.BaseResponse;
import app.model.RouteAllotment;
import app.model.RouteOverview;
import app.model.RouteStaffList;

public interface BusSource {

    void loadBus(int instituteId, BusCallback callback);

    void saveBus(RouteAllotment routeAllotment, SaveBusCallback callback);

    void deleteBus(int routeAllotteeId, DeleteCallback callback);

    void searchBus(int adminId, int searchSessionId, int searchRouteId,
                          int searchTypeId, SearchBusCallback callback);

    interface BusCallback {
        void onBus(RouteOverview routeInfo);
        void onBusError(int code, BaseResponse baseResponse);
    }

    interface SaveBusCallback {
        void onSaveBus(BaseResponse baseResponse);
        void onSaveBusError(int code, BaseResponse baseResponse);
    }

    interface DeleteCallback {
        void onDeleteSuccess(int routeAllotteeId, BaseResponse baseResponse);
        void onDeleteError(int code, BaseResponse baseResponse);
    }

    interface SearchBusCallback {
        void onSearchBus(RouteStaffList routeStaffList);
        void onSearchBusError(int code, BaseResponse baseResponse);
    }
}
