/*
 * Represents one leave entry for an employee, read from JSON. It holds identifiers for the leave,
 * its detail and its session, plus count fields stored as strings. Getters cover only the IDs, the
 * leave name and the balance.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LeaveRecord implements Serializable {

    @SerializedName("EmployeeId")
    private String employeeId;

    @SerializedName("LeaveName")
    private String leaveName;

    @SerializedName("WorkingDate")
    private String workingDate;

    @SerializedName("LeaveShortName")
    private String leaveShortName;

    @SerializedName("LeaveId")
    private String leaveId;

    @SerializedName("LeaveDetailId")
    private String leaveDetailId;

    @SerializedName("LeaveSesionId")
    private String leaveSessionId;

    /**
     * CR, OB, Total and Balance are kept as strings, so a caller computing with them must parse
     * each one and handle a null or non-numeric value.
     */
    @SerializedName("CR")
    private String cr;

    @SerializedName("OB")
    private String ob;

    @SerializedName("Total")
    private String total;

    @SerializedName("IsPayLeave")
    private String isPayLeave;

    /**
     * Unlike the other counts, "Taken" is a boolean, so a numeric JSON value under this key makes
     * Gson throw.
     */
    @SerializedName("Taken")
    private boolean taken;

    @SerializedName("Balance")
    private String balance;


    public LeaveRecord() {

    }

    public String getBalance() {
        return balance;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getLeaveDetailId() {
        return leaveDetailId;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public String getLeaveSessionId() {
        return leaveSessionId;
    }
}
