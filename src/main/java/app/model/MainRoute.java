/*
 * Describes a main route with its id, name, number, owning institute, active flag and nested
 * sub-routes. Gson maps each field to its SerializedName key, both when reading responses and when
 * the object is sent as a request body. Setters cover the fields a caller fills before sending.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MainRoute {

    @SerializedName("MainRouteId")
    private int mainRouteId;
    @SerializedName("RouteName")
    private String routeName;
    /**
     * The route number is text, so values like "07" or "12A" keep their exact form.
     */
    @SerializedName("RouteNo")
    private String routeNo;
    @SerializedName("InstituteId")
    private int instituteId;
    @SerializedName("IsActive")
    private boolean active;
    /**
     * Holds the nested RouteInfo entries, or null when the key is absent. getRouteList returns
     * this same list, so a caller's edits to it change this object.
     */
    @SerializedName("RouteList")
    private List<RouteInfo> routeList;

    public int getMainRouteId() {
        return mainRouteId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public List<RouteInfo> getRouteList() {
        return routeList;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setMainRouteId(int mainRouteId) {
        this.mainRouteId = mainRouteId;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }
}
