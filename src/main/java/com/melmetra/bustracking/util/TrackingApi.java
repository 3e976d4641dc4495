/*
 * Declares the Retrofit endpoints of the tracking server, grouped into configuration, route setup,
 * allotments, vehicle and staff, institute integration and trip operations. Methods marked
 * @FormUrlEncoded send their int arguments as form fields with the given names, for example
 * getConfig sends "id", "filter", "active" and "assign". The other methods send a model object as
 * the request body through the Retrofit converter. Each method only returns a Call, and nothing is
 * sent until the caller executes or enqueues it.
 */
package com.melmetra.bustracking.util;

import app.model.BaseResponse;
import app.model.RouteAllotment;
import app.model.RouteDetails;
import app.model.RouteOverview;
import app.model.RouteStaffList;
import app.model.SessionDetails;
import app.model.StaffInfo;
import app.model.StudentListRequest;
import app.model.StudentListResponse;
import app.model.TripListResponse;
import app.model.TripUpdateRequest;
import app.model.Vehicle;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * All paths are relative, so they are resolved against the base URL of the Retrofit instance that
 * creates this interface.
 */
public interface TrackingApi
{
    //----------- Configurations -------------//

    @POST("config/get")
    @FormUrlEncoded
    Call<RouteStaffList> getConfig(@Field("id") int instituteId, @Field("filter") int filter, @Field("active") int activeFlag, @Field("assign") int assignFlag);

    /**
     * Sends the SessionDetails object as the body and expects only a BaseResponse back.
     */
    @POST("config/session")
    Call<BaseResponse> createSession(@Body SessionDetails sessionDetails);

    //----------------------------------------//


    //--------------- Route Setup ----------------//

    @POST("route/byInstitute")
    @FormUrlEncoded
    Call<RouteOverview> getRoutesByInstitute(@Field("id") int instituteId);

    /**
     * Returns a single RouteDetails for the given admin id, while the institute lookup above
     * returns a RouteOverview.
     */
    @POST("route/byAdmin")
    @FormUrlEncoded
    Call<RouteDetails> getRoutesByAdmin(@Field("id") int adminId);

    /**
     * Uses the same form field name "id" as the admin and student lookups. Only the path tells the
     * server which kind of id it is.
     */
    @POST("route/byStaff")
    @FormUrlEncoded
    Call<RouteDetails> getRoutesByStaff(@Field("id") int staffId);

    /**
     * Same request shape as the staff lookup, but the id is a student id.
     */
    @POST("route/byStudent")
    @FormUrlEncoded
    Call<RouteDetails> getRoutesByStudent(@Field("id") int studentId);

    /**
     * Sends a RouteOverview and receives a RouteOverview back, so the response can carry what the
     * server stored.
     */
    @POST("route/setup")
    Call<RouteOverview> setupRoute(@Body RouteOverview routeOverview);

    /**
     * Sends the full RouteDetails, including its stop and path lists, as the body.
     */
    @POST("route/config")
    Call<BaseResponse> configureRoute(@Body RouteDetails routeDetails);

    /**
     * The second argument goes out as the form field "active", even though the parameter is named
     * filter.
     */
    @POST("route/detail")
    @FormUrlEncoded
    Call<RouteDetails> getRouteDetail(@Field("id") int routeId, @Field("active") int filter);

    /**
     * Returns a RouteOverview. The value is sent as the form field "id" under the parameter name
     * routeId.
     */
    @POST("route/detailByInstitute")
    @FormUrlEncoded
    Call<RouteOverview> getRouteDetailByInstitute(@Field("id") int routeId);

    /**
     * Sends only the route id. Everything the request changes is decided by the server.
     */
    @POST("route/deleteRouteStops")
    @FormUrlEncoded
    Call<BaseResponse> deleteRouteStops(@Field("id") int routeId);

    //------------------------------------------//


    //--------------- Allotments ------------------//

    @POST("allot/student")
    Call<StudentListResponse> allotStudent(@Body StudentListRequest studentList);

    /**
     * The allotment id is placed in the URL path of an HTTP DELETE request, and no body is sent.
     */
    @DELETE("allot/student/{id}")
    Call<BaseResponse> deleteStudentAllotment(@Path("id") int allotmentId);

    /**
     * Sends a RouteAllotment as the body and expects only a BaseResponse.
     */
    @POST("allot/route")
    Call<BaseResponse> allotRoute(@Body RouteAllotment routeAllotment);

    //------------------------------------------//


    //---------------- Vehicle, Staff --------------//

    @POST("vehicle/configure")
    Call<BaseResponse> configureVehicle(@Body Vehicle vehicle);

    /**
     * One endpoint receives every StaffInfo, and what happens to it is decided by the server.
     */
    @POST("staff/manage")
    Call<BaseResponse> manageStaff(@Body StaffInfo staffInfo);

    //------------------------------------------//


    //------------- Integration with Institute ------------//

    @POST("integration/getClass")
    @FormUrlEncoded
    Call<StudentListResponse> getClassDetail(@Field("id") int divisionId);

    /**
     * The three ids go out as the form fields "school", "class" and "div".
     */
    @POST("integration/getStudentByClass")
    @FormUrlEncoded
    Call<StudentListResponse> getStudentsByClass(@Field("school") int instituteId, @Field("class") int classId, @Field("div") int divisionId);

    //-------------------------------------------//


    //------------------ Trip Operations ------------------//

    @POST("trip/detail")
    @FormUrlEncoded
    Call<TripListResponse> getTripDetail(@Field("id") int tripId, @Field("tdId") int detailId, @Field("multiple") int multiple);

    /**
     * Sends a TripUpdateRequest as the body and expects only a BaseResponse.
     */
    @POST("trip/action")
    Call<BaseResponse> performTripAction(@Body TripUpdateRequest tripAction);

    /**
     * Sends a TripListResponse as the body and returns only a BaseResponse.
     */
    @POST("trip/track")
    Call<BaseResponse> trackTrip(@Body TripListResponse trip);

    /**
     * Sends the same body type as trackTrip but expects a StudentListResponse back.
     */
    @POST("trip/trackStop")
    Call<StudentListResponse> trackStop(@Body TripListResponse trip);

    //--------------------------------------------------//

}
