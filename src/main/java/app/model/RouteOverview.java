/*
 * Response body for route listings. It holds a single main route, its sub-routes, a list of main
 * routes and the vehicles, plus the fields inherited from BaseResponse. Gson fills only the keys
 * the server sends, so any of the four may be null.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RouteOverview extends BaseResponse {

    @SerializedName("MainRoute")
    private MainRoute mainRoute;
    @SerializedName("SubRouteList")
    private List<RouteInfo> subRouteList;
    /**
     * This list and mainRoute arrive independently, so one can be present while the other is null.
     */
    @SerializedName("MainRouteList")
    private List<MainRoute> mainRouteList;
    @SerializedName("VehicleList")
    private List<Vehicle> vehicleList;

    public MainRoute getMainRoute() {
        return mainRoute;
    }

    public List<MainRoute> getMainRouteList() {
        return mainRouteList;
    }

    public List<RouteInfo> getSubRouteList() {
        return subRouteList;
    }

    public List<Vehicle> getVehicleList() {
        return vehicleList;
    }

    public void setMainRoute(MainRoute mainRoute) {
        this.mainRoute = mainRoute;
    }

    public void setSubRouteList(List<RouteInfo> subRouteList) {
        this.subRouteList = subRouteList;
    }
}
