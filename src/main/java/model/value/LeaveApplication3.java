/*
 * Describes one leave application as strings filled by Gson: type, name, date range, joining date,
 * status and days taken. Getters expose the dates, name, status and days taken, while employee ID,
 * application ID and leave type have no getter.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LeaveApplication3 implements Serializable{

    public LeaveApplication3() {

    }

    @SerializedName("EmployeeId")
    String employeeId;

    @SerializedName("LeaveApplicationId")
    String leaveApplicationId;

    @SerializedName("LeaveType")
    String leaveType;

    @SerializedName("LeaveName")
    String leaveName;

    @SerializedName("FromDate")
    String fromDate;

    @SerializedName("ToDate")
    String toDate;

    @SerializedName("JoiningDate")
    String joiningDate;

    @SerializedName("LeaveStatus")
    String leaveStatus;

    /**
     * Days taken is a string rather than a number, so any arithmetic on it requires the caller to
     * parse it first.
     */
    @SerializedName("LeaveTakenDays")
    private String leaveTakenDays;

    public String getLeaveTakenDays() {
        return leaveTakenDays;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getLeaveName() {
        return leaveName;
    }


    public String getLeaveStatus() {
        return leaveStatus;
    }

    public String getToDate() {
        return toDate;
    }
}
