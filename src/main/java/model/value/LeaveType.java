/*
 * A leave type's ID and name from JSON; the LeaveUaType value is parsed too but has no getter.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaveType implements Serializable {
    @SerializedName("LeaveTypeId")
    private String leaveTypeId;
    @SerializedName("LeaveTypeName")
    private String leaveTypeName;

    @SerializedName("LeaveUaType")
    private String leaveUaType;


    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }
}
