package model.value;

import d.b.b.v.c_2;

/**
 * Every field is a String, the flags included, so the caller chooses the exact text sent for
 * values such as IsFullDayLeave and IsActive. A field that is never set stays null.
 */
public class LeaveRequest {
    @c_2("FromDate") private String fromDate;
    @c_2("ToDate") private String toDate;
    @c_2("JoiningDate") private String joiningDate;
    @c_2("LeaveSessionId") private String leaveSessionId;
    @c_2("IsFullDayLeave") private String fullDayLeave;
    @c_2("LeaveReason") private String leaveReason;
    @c_2("LeaveStatus") private String leaveStatus;
    @c_2("Address") private String address;
    @c_2("ChargeHandOverEmployeeId") private String chargeHandOverEmployeeId;
    @c_2("LeaveForeNoonAfterNoonStatus") private String leaveForeNoonAfterNoonStatus;
    /**
     * leaveTakenDays is stored as given. Nothing here derives it from fromDate and toDate or
     * checks it against them.
     */
    @c_2("LeaveTakenDays") private String leaveTakenDays;
    @c_2("LeaveId") private String leaveId;
    @c_2("LeaveDetailId") private String leaveDetailId;
    @c_2("CollegeId") private String collegeId;
    @c_2("EmployeeId") private String employeeId;
    @c_2("UserId") private String userId;
    @c_2("IsMedicalHalfPayLeave") private String medicalHalfPayLeave;
    @c_2("CompensatoryLeaveId") private String compensatoryLeaveId;
    @c_2("IsActive") private String active;

    /**
     * Write-only request body: every field has a setter and none has a getter.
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
