/*
 * Declares one callback that loads the admin dashboard for a user and a school.
 */
package model.callback;

public interface PairCallback {
    void loadAdminDashboard(int userId, int schoolId);
}
