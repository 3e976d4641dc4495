/*
 * Describes a vehicle with its id, name, number, type, capacity, active flag, institute, route and
 * the number of students allotted to it. Gson maps each field to its SerializedName key, both when
 * parsing response lists and when the object is sent to configureVehicle. It implements
 * Serializable, so instances can go through Java object serialization.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Vehicle implements Serializable {

    /**
     * The id is a String here, while AllottedRoute and RouteAllotment hold VehicleId as an int.
     * Code passing ids between these types must convert them.
     */
    @SerializedName("VehicleId")
    private String vehicleId;
    @SerializedName("VehicleName")
    private String vehicleName;
    @SerializedName("VehicleNo")
    private String vehicleNo;
    @SerializedName("VehicleType")
    private int vehicleType;
    @SerializedName("Capacity")
    private int capacity;
    @SerializedName("IsActive")
    private boolean active;
    /**
     * Also a String, unlike the int institute ids in the other model types.
     */
    @SerializedName("InstituteId")
    private String instituteId;
    @SerializedName("RouteId")
    private int routeId;
    /**
     * A count kept separately from capacity. Nothing here checks that it stays within capacity.
     */
    @SerializedName("StudAllottedCount")
    private int studAllottedCount;

    public int getCapacity() {
        return capacity;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public int getRouteId() {
        return routeId;
    }

    public int getStudAllottedCount() {
        return studAllottedCount;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    /**
     * Returns false when the IsActive key is missing from the JSON.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public void setStudAllottedCount(int studAllottedCount) {
        this.studAllottedCount = studAllottedCount;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

}
