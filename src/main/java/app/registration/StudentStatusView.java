/*
 * View contract with progress hooks and BaseResponse outcomes for a sent notice or an API error.
 */
package app.registration;

import model.value.BaseResponse;

public interface StudentStatusView
{
    void showProgress();

    void hideProgress();

    void onNoticeSent(BaseResponse response);

    void showApiError(BaseResponse response);
}
