/*
 * Progress start and finish callbacks, plus saved and fetched account results, each as a
 * BaseResponse.
 */
package view.callback;

import model.value.BaseResponse;

public interface AccountView {

    void showProgress();

    void onFinish();

    void onAccountSaved(BaseResponse response);

    void onAccountResponse(BaseResponse response);

}
