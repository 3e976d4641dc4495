/*
 * Holds a route's full detail as read from JSON by Gson. It carries its ordered path points, its
 * stops, the allotments on it and student route entries, along with the fields inherited from
 * BaseResponse. Setters exist for the ids, path and stops, so the same type can also be filled in
 * and sent.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RouteDetails extends BaseResponse {

    /**
     * The key is "InstituteID" with a capital D. Gson matches keys by exact case, so "InstituteId"
     * in the JSON would leave this field at 0.
     */
    @SerializedName("InstituteID")
    private int instituteId;
    @SerializedName("RouteId")
    private int routeId;
    @SerializedName("PathList")
    private List<RoutePoint> pathList;
    @SerializedName("StopList")
    private List<RouteStop> stopList;
    @SerializedName("AllottedRouteList")
    private List<AllottedRoute> allottedRouteList;
    /**
     * Stays null when the response has no StudentRoute key. There is no setter, so only parsing
     * fills it.
     */
    @SerializedName("StudentRoute")
    private List<RouteDetails2> studentRoute;

    public List<AllottedRoute> getAllottedRouteList() {
        return allottedRouteList;
    }

    public List<RoutePoint> getPathList() {
        return pathList;
    }

    public List<RouteStop> getStopList() {
        return stopList;
    }

    public List<RouteDetails2> getStudentRoute() {
        return studentRoute;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setPathList(List<RoutePoint> pathList) {
        this.pathList = pathList;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setStopList(List<RouteStop> stopList) {
        this.stopList = stopList;
    }
}
