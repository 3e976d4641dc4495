/*
 * Response body holding the driver, conductor and staff lists as StaffInfo entries and the vehicle
 * list, as parsed by Gson. It also carries BaseResponse's fields. Any list the server omits stays
 * null.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RouteStaffList extends BaseResponse {

    @SerializedName("DriverList")
    private List<StaffInfo> driverList;
    @SerializedName("ConductorList")
    private List<StaffInfo> conductorList;
    @SerializedName("VehicleList")
    private List<Vehicle> vehicleList;
    /**
     * StaffList is a separate key from DriverList and ConductorList. Gson fills each list only
     * from its own key.
     */
    @SerializedName("StaffList")
    private List<StaffInfo> staffList;

    public List<StaffInfo> getConductorList() {
        return conductorList;
    }

    public List<StaffInfo> getDriverList() {
        return driverList;
    }

    public List<StaffInfo> getStaffList() {
        return staffList;
    }

    public List<Vehicle> getVehicleList() {
        return vehicleList;
    }
}
