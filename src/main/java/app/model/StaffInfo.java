/*
 * Staff member record exchanged with the server, with Gson mapping names, contact details, photo,
 * type, active flag and several ids. AppInsId, InstituteId and Photo can only be set, and Id has
 * no accessor at all. Those values are therefore only written for serialization or filled by it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StaffInfo implements Serializable {

    /**
     * The JSON key Name maps to firstName, and getName and setName read and write it. The Java
     * name can change freely as long as the annotation keeps Name.
     */
    @SerializedName("Name")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("EmailId")
    private String emailId;
    @SerializedName("Address")
    private String address;
    @SerializedName("ContactNo")
    private String contactNo;
    @SerializedName("Photo")
    private String photo;
    /**
     * StaffId, AppInsId and InstituteId are Strings here, while LoginSession carries AppInsId as
     * an int, so values moving between the two need conversion.
     */
    @SerializedName("StaffId")
    private String staffId;
    @SerializedName("StaffType")
    private int staffType;
    /**
     * Defaults to false when the key is missing.
     */
    @SerializedName("IsActive")
    private boolean active;
    @SerializedName("AppInsId")
    private String appInsId;
    @SerializedName("AppUserId")
    private int appUserId;
    @SerializedName("InstituteId")
    private String instituteId;
    @SerializedName("Id")
    private String id;

    public StaffInfo() {}

    public int getStaffType() {
        return staffType;
    }

    public void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAppInsId(String appInsId) {
        this.appInsId = appInsId;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getName() {
        return firstName;
    }

    public void setName(String firstName) {
        this.firstName = firstName;
    }

    public void setInstituteId(String instituteId) {
        this.instituteId = instituteId;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

}
