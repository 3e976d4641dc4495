/*
 * Display callbacks for reports: a message, or a short-coded error.
 */
package presenter;

public interface ReportPresenter {

    void hideProgress();

    void showReportError(short code, String costEmiMessage);

    void showReportMessage(String message);
}
