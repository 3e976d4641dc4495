/*
 * One leave application: ID, apply date, reason, date range, leave type name and day count, all
 * held as strings. Every field has a getter, but only the apply date and the from and to dates
 * have setters. Those three are the only values callers can change after parsing.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class LeaveApplication2 {

    public String getApplyDate() {
        return applyDate;
    }

    public String getLeaveDaysCount() {
        return leaveDaysCount;
    }

    public String getLeaveFrom() {
        return leaveFrom;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public String getLeaveTo() {
        return leaveTo;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    @SerializedName("LeaveId")
    private String leaveId;
    @SerializedName("ApplyDate")
    private String applyDate;
    @SerializedName("LeaveReason")
    private String leaveReason;
    /**
     * Bound to the JSON key LeaveFron exactly as spelled, so both parsing and serialising the from
     * date use that key.
     */
    @SerializedName("LeaveFron")
    private String leaveFrom;
    @SerializedName("LeaveTo")
    private String leaveTo;
    @SerializedName("LeaveTypeName")
    private String leaveTypeName;
    @SerializedName("LeaveDaysCount")
    private String leaveDaysCount;

    public void setLeaveFrom(String leaveFrom) {
        this.leaveFrom = leaveFrom;
    }

    public void setLeaveTo(String leaveTo) {
        this.leaveTo = leaveTo;
    }
}
