/*
 * Student transport allotment record that extends BaseResponse, so each entry also carries the
 * message, id and error-flag fields. Gson fills identity, contact, address and route-allotment
 * fields. Setters let callers change the allotment flag, stop and RVAllotId before the object goes
 * into a StudentListRequest.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class StudentDetail extends BaseResponse implements Cloneable {

    @SerializedName("StudentId")
    private int studentId;
    @SerializedName("TrackerStudId")
    private int trackerStudId;
    @SerializedName("StudentName")
    private String studentName;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("ContactNo")
    private String contactNo;
    @SerializedName("Address")
    private String address;
    @SerializedName("City")
    private String city;
    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("IsAllotted")
    private boolean allotted;
    @SerializedName("RVAllotId")
    private int rvAllotId;
    @SerializedName("IsActive")
    private boolean active;
    @SerializedName("StopId")
    private int stopId;
    @SerializedName("StudentAllotId")
    private int studentAllotId;
    @SerializedName("MainRouteId")
    private int mainRouteId;
    @SerializedName("RouteType")
    private int routeType;
    @SerializedName("RouteId")
    private int routeId;

    public StudentDetail() {}

    /**
     * Object.clone makes a field-by-field copy that includes the inherited BaseResponse fields.
     * Every field is a primitive or an immutable String, so changing a copy's allotment leaves the
     * original untouched. Cloneable on the class keeps this call from throwing
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public String getStudentName() {
        return studentName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public boolean isAllotted() {
        return allotted;
    }

    public void setAllotted(boolean allotted) {
        this.allotted = allotted;
    }

    public int getTrackerStudId() {
        return trackerStudId;
    }

    public int getStopId() {
        return stopId;
    }

    public void setStopId(int stopId) {
        this.stopId = stopId;
    }

    public int getRouteType() {
        return routeType;
    }

    public int getMainRouteId() {
        return mainRouteId;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRvAllotId(int rvAllotId) {
        this.rvAllotId = rvAllotId;
    }

}
