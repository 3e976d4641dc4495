package contract.data;

/**
 * Callbacks for the dashboard. Counts come as two ints, and error codes are short.
 */
public interface DashboardPresenter {
    void showDashboardMessage(String gschoolSetting);

    void showDashboardCount(int number, int classXTotal);

    void hideProgress();

    void showDashboardError(short code, String message);
}
