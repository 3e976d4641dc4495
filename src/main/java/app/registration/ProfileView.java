/*
 * View contract with progress hooks and a BaseResponse result for feedback.
 */
package app.registration;

import model.value.BaseResponse;

public interface ProfileView
{
    void showProgress();

    void onFeedbackResponse(BaseResponse response);

    void hideProgress();
}
