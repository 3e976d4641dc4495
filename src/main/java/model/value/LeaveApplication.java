package model.value;

import d.b.b.v.c_2;

/**
 * Write-only request body: every field has a setter and none has a getter. An int field that is
 * never set is sent as 0.
 */
public class LeaveApplication {
    @c_2("AppId") private int appId;
    @c_2("AppBy") private int appBy;
    @c_2("ApplyByType") private int applyByType;
    @c_2("LeaveType") private int leaveType;
    @c_2("LeaveFrom") private String leaveFrom;
    @c_2("LeaveTo") private String leaveTo;
    @c_2("DayCount") private int dayCount;
    @c_2("LeaveReason") private String leaveReason;
    @c_2("SchoolId") private int schoolId;
    @c_2("ApplicantType") private int applicantType;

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

    /**
     * dayCount is stored as given. Nothing here derives it from leaveFrom and leaveTo or checks it
     * against them.
     */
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
