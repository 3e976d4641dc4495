/*
 * Progress, error and login-result callbacks, with the result arriving as a BaseResponse.
 */
package view.callback;

import model.value.BaseResponse;

public interface LoginView {

    void showProgress();

    void onFinish();

    void onLoginResponse(BaseResponse response);

    void onError(String message);

}
