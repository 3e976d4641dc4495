/*
 * Progress start and finish callbacks plus delete and save results, each delivered as a
 * BaseResponse.
 */
package view.callback;

import model.value.BaseResponse;

public interface AddressView {

    void showProgress();

    void onFinish();

    void onAddressDeleted(BaseResponse response);

    void onAddressSaved(BaseResponse response);
}
