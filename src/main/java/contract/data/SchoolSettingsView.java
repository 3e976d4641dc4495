/*
 * Mixes screen callbacks with week-off requests.
 */
package contract.data;

public interface SchoolSettingsView {
    void showLoading();

    void showError(short code, String errorMessage);

    void showContactResult(String data);
    void showIdsResult(String data);
    void showMessageResult(String data);
    /**
     * loadWeekOff takes school and session ids as strings, while refreshWeekOff takes them as
     * ints.
     */
    void loadWeekOff(String schoolId, String sessionId);
    void refreshWeekOff(int schoolId, int sessionId);
    void saveWeekOff(String data);
}
