package contract.presenter;

import listener.request.LeaveSubmitter;
import model.value.LeaveApplication;

/**
 * Presenter for submitting a leave application; receives the remote callbacks.
 */
public interface DashboardRequester extends LeaveSubmitter {
    void loadDashboard(LeaveApplication request);
}
