/*
 * Builds a leave application to be turned into JSON. It has setters only, and each value goes out
 * under the key in its annotation. Nothing is checked or derived here, so callers must fill every
 * field the receiving side needs.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class LeaveApplication {
    @SerializedName("AppId") private int appId;
    @SerializedName("AppBy") private int appBy;
    @SerializedName("ApplyByType") private int applyByType;
    @SerializedName("LeaveType") private int leaveType;
    /**
     * Leave dates are plain strings, so their format is whatever the caller passes.
     */
    @SerializedName("LeaveFrom") private String leaveFrom;
    @SerializedName("LeaveTo") private String leaveTo;
    /**
     * The day count is set on its own and is not computed from the from and to dates, so the
     * caller keeps the three consistent.
     */
    @SerializedName("DayCount") private int dayCount;
    @SerializedName("LeaveReason") private String leaveReason;
    @SerializedName("SchoolId") private int schoolId;
    @SerializedName("ApplicantType") private int applicantType;

    public void setAppBy(int appBy) {
        this.appBy = appBy;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setApplicantType(int applicantType) {
        this.applicantType = applicantType;
    }

    public void setApplyByType(int applyByType) {
        this.applyByType = applyByType;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setLeaveFrom(String leaveFrom) {
        this.leaveFrom = leaveFrom;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public void setLeaveTo(String leaveTo) {
        this.leaveTo = leaveTo;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
