/*
 * Progress and short-indexed status callbacks, BaseResponse results for delete and save, and the
 * loaded SubscriptionPlan list.
 */
package view.callback;

import java.util.List;

import model.value.BaseResponse;
import model.value.SubscriptionPlan;

public interface ShippingView {

    void showProgress();

    void onStatusChanged(short index, String message);

    void onFinish();

    void onDeleted(BaseResponse response);

    void onSaved(BaseResponse response);

    void onPlansLoaded(List<SubscriptionPlan> plans);
}
