package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;
import java.util.List;

/**
 * The getters return the held lists without copying, so a caller that modifies one changes this
 * object. Every list and element must be serializable for this object to be written out.
 */
public class LeaveData implements Serializable {
    @c_2("CreditedLeave") private List<LeaveRecord> creditedLeave;
    @c_2("EmployeeLeaveCard") private List<LeaveApplication3> employeeLeaveCard;
    @c_2("ApproveAuthList") private List<AuthorityInfo> approveAuthList;
    @c_2("EmployeeList") private List<UserItem> employeeList;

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
