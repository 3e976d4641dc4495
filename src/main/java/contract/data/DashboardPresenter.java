package contract.data;

/**
 * Admin dashboard presenter: the load request and the remote callbacks; error codes are short.
 */
public interface DashboardPresenter {
    void loadDashboard(int userId, int schoolId);

    void onStart();

    void onFailure(short code, String message);

    void onDashboardData(String data);
}
