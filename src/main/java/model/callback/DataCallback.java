/*
 * Declares one callback that applies for leave using a LeaveApplication.
 */
package model.callback;

import model.value.LeaveApplication;

public interface DataCallback {
    void applyLeave(LeaveApplication application);
}
