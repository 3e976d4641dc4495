/*
 * Progress callbacks, an item change reported by index and id, and SalarySlipResponse on load or
 * update.
 */
package view.callback;

import model.value.SalarySlipResponse;

public interface TagView {

    void showProgress();

    void onFinish();

    void onItemChanged(int index, String id);

    void onSalarySlipUpdated(SalarySlipResponse response);

    void onSalarySlipLoaded(SalarySlipResponse user);
}
