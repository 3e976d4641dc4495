/*
 * Builds a leave request for JSON output, with one setter per field and no getters, so its values
 * are read back only through serialization. Every field is a String, including dates, flags,
 * counts and ids, so the caller decides how each one is written and nothing here converts or
 * checks it.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class LeaveRequest {
    @SerializedName("FromDate") private String fromDate;
    @SerializedName("ToDate") private String toDate;
    @SerializedName("JoiningDate") private String joiningDate;
    @SerializedName("LeaveSessionId") private String leaveSessionId;
    /**
     * Fields whose keys start with Is, such as this one, IsMedicalHalfPayLeave and IsActive, are
     * held as text, so they go out as JSON strings rather than booleans.
     */
    @SerializedName("IsFullDayLeave") private String fullDayLeave;
    @SerializedName("LeaveReason") private String leaveReason;
    @SerializedName("LeaveStatus") private String leaveStatus;
    @SerializedName("Address") private String address;
    @SerializedName("ChargeHandOverEmployeeId") private String chargeHandOverEmployeeId;
    /**
     * The forenoon or afternoon status is also free text, and nothing here ties it to the full-day
     * field.
     */
    @SerializedName("LeaveForeNoonAfterNoonStatus") private String leaveForeNoonAfterNoonStatus;
    /**
     * The taken-day count is text as well, so it is sent exactly as the caller formatted it and is
     * never parsed or rounded here.
     */
    @SerializedName("LeaveTakenDays") private String leaveTakenDays;
    /**
     * LeaveId and LeaveDetailId are separate keys, and setting one does not fill the other.
     */
    @SerializedName("LeaveId") private String leaveId;
    @SerializedName("LeaveDetailId") private String leaveDetailId;
    @SerializedName("CollegeId") private String collegeId;
    @SerializedName("EmployeeId") private String employeeId;
    @SerializedName("UserId") private String userId;
    @SerializedName("IsMedicalHalfPayLeave") private String medicalHalfPayLeave;
    @SerializedName("CompensatoryLeaveId") private String compensatoryLeaveId;
    @SerializedName("IsActive") private String active;

    /**
     * Each setter only stores its argument; a field that is never set stays null and is serialized
     * according to whatever Gson configuration is in use.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setChargeHandOverEmployeeId(String chargeHandOverEmployeeId) {
        this.chargeHandOverEmployeeId = chargeHandOverEmployeeId;
    }

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public void setCompensatoryLeaveId(String compensatoryLeaveId) {
        this.compensatoryLeaveId = compensatoryLeaveId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setFullDayLeave(String fullDayLeave) {
        this.fullDayLeave = fullDayLeave;
    }

    public void setMedicalHalfPayLeave(String medicalHalfPayLeave) {
        this.medicalHalfPayLeave = medicalHalfPayLeave;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public void setLeaveDetailId(String leaveDetailId) {
        this.leaveDetailId = leaveDetailId;
    }

    public void setLeaveForeNoonAfterNoonStatus(String leaveForeNoonAfterNoonStatus) {
        this.leaveForeNoonAfterNoonStatus = leaveForeNoonAfterNoonStatus;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public void setLeaveSessionId(String leaveSessionId) {
        this.leaveSessionId = leaveSessionId;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public void setLeaveTakenDays(String leaveTakenDays) {
        this.leaveTakenDays = leaveTakenDays;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
