/*
 * Screen callbacks for division data, a current-of-total count, and short-coded errors.
 */
package contract.data;

import model.value.DivisionData;

public interface DivisionDataView {
    void hideProgress();

    void showDivisionData(DivisionData data);

    void showDivisionCount(int current, int total);

    void showError(short code, String errorMessage);
}
