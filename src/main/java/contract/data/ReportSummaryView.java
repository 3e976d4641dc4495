/*
 * Screen callbacks for a report summary; showItem carries a position with two strings, and errors
 * carry a short code.
 */
package contract.data;

import model.value.ReportSummary;

public interface ReportSummaryView {
    void showDetails(String first, String second);

    void showItem(int position, String first, String second);

    void hideProgress();

    void showSummary(ReportSummary summary);

    void showError(short code, String errorMessage);
}
