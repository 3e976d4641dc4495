/*
 * Screen callbacks for school data, messages, and short-coded errors.
 */
package contract.data;

import model.value.SchoolData;

public interface SchoolDataView {
    void hideProgress();

    void showSchoolData(SchoolData data);

    void showError(short code, String errorMessage);

    void showMessage(String message);
}
