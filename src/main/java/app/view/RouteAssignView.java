/*
 * Callbacks that offer route legs to choose from and report the outcome of a delete, plus loading
 * and error hooks.
 */
package app.view;

import app.model.BaseResponse;
import app.model.RouteInfo;

import java.util.List;
import java.util.Map;

public interface RouteAssignView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    /**
     * routeIds maps each name in routeNames to the key of its leg list in routeStops;
     * DriverMapActivity follows each name through both maps.
     */
    void showAssignOptions(List<String> routeNames, Map<Integer, List<RouteInfo>> routeStops, Map<String, Integer> routeIds);
    void showDeleteSuccess(String message);
    void showDeleteError(int id, BaseResponse response);
}
