/*
 * Deletes or loads a bus by id and, on a load, turns the returned route overview into assignment
 * options. onStatusShown sends a delete and onStatusHidden sends a load, each after showing
 * loading and with itself as the callback. onBus builds three views of the main routes: their
 * names in order, a name-to-id map, and the sub-routes belonging to each route id.
 */
package app.presenter;

import app.api.BusSource;
import app.api.impl.RouteApiImpl;
import app.callback.StatusCallback;
import app.model.BaseResponse;
import app.model.MainRoute;
import app.model.RouteInfo;
import app.model.RouteOverview;
import app.view.RouteAssignView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusPresenter implements StatusCallback, BusSource.BusCallback, BusSource.DeleteCallback {

    private RouteAssignView view;
    private BusSource source;

    public StatusPresenter(RouteAssignView view) {
        this.view = view;
        source = new RouteApiImpl();
    }

    @Override
    public void onStatusShown(int id) {
        if(view != null) {
            view.showLoading();
        }
        source.deleteBus(id, this);
    }

    @Override
    public void onStatusHidden(int id) {
        if(view != null) {
            view.showLoading();
        }
        source.loadBus(id, this);
    }

    @Override
    public void onDeleteSuccess(int id, BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showDeleteSuccess(response.getMessage());
        }
    }

    @Override
    public void onDeleteError(int code, BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            // The view gets the status code and the whole response, not just the message.
            view.showDeleteError(code, response);
        }
    }

    private List<String> routeNames(List<MainRoute> routeList) {

        List<String> routeNames = new ArrayList<>();
        for(MainRoute route : routeList) {
            routeNames.add(route.getRouteName());
        }

        return routeNames;
    }

    private Map<String, Integer> routeIds(List<MainRoute> routeList) {

        // Duplicate route names collapse: routes named North with ids 3 and 7 leave North mapped
        // to 7, while routeNames lists North twice.
        Map<String, Integer> routeIds = new HashMap<>();
        for(MainRoute route : routeList) {
            routeIds.put(route.getRouteName(), route.getMainRouteId());
        }

        return routeIds;
    }

    private Map<Integer, List<RouteInfo>> stopsByRoute(RouteOverview overview) {

        // Every main route gets an entry, empty if no sub-route matches, and sub-routes whose main
        // route id matches no main route are left out.
        Map<Integer, List<RouteInfo>> routeStops = new HashMap<>();
        for(MainRoute route : overview.getMainRouteList()) {
            List<RouteInfo> stopList = new ArrayList<>();
            int routeId = route.getMainRouteId();
            // Scans the full sub-route list for each main route: ids 1 and 2 with sub-routes
            // tagged 1, 2, 1, 5 give {1: first and third, 2: second}.
            for(RouteInfo stop : overview.getSubRouteList()) {
                if(routeId == stop.getMainRouteId()) {
                    stopList.add(stop);
                }
            }
            routeStops.put(routeId, stopList);
        }

        return routeStops;
    }

    @Override
    public void onBus(RouteOverview routeOverview) {
        if(view != null) {
            view.hideLoading();
            // A null overview or a null main route list shows the configure-route message, while
            // an empty list still builds empty options.
            if(routeOverview != null && routeOverview.getMainRouteList() != null) {
                List<String> routeNames = routeNames(routeOverview.getMainRouteList());
                Map<String, Integer> routeIds = routeIds(routeOverview.getMainRouteList());
                Map<Integer, List<RouteInfo>> routeStops = stopsByRoute(routeOverview);
                view.showAssignOptions(routeNames, routeStops, routeIds);
            }
            else {
                view.showError("Please configure route first");
            }
        }
    }

    @Override
    public void onBusError(int code, BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showError(response.getMessage());
        }
    }
}
