/*
 * Groups the lists returned for leave handling: credited leave, the leave card, approving
 * authorities and employees. Each getter returns the list that Gson stored, which is null when its
 * key is absent and is the same reference rather than a copy.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class LeaveData implements Serializable {
    @SerializedName("CreditedLeave") private List<LeaveRecord> creditedLeave;
    @SerializedName("EmployeeLeaveCard") private List<LeaveApplication3> employeeLeaveCard;
    @SerializedName("ApproveAuthList") private List<AuthorityInfo> approveAuthList;
    @SerializedName("EmployeeList") private List<UserItem> employeeList;

    public List<LeaveRecord> getCreditedLeave() {
        return creditedLeave;
    }

    public List<AuthorityInfo> getApproveAuthList() {
        return approveAuthList;
    }

    public List<UserItem> getEmployeeList() {
        return employeeList;
    }

    public List<LeaveApplication3> getEmployeeLeaveCard() {
        return employeeLeaveCard;
    }
}
