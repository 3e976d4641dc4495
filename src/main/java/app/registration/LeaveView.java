/*
 * View contract for leave submission: a dialog hook, progress end, success and BaseResponse error.
 */
package app.registration;

import model.value.BaseResponse;

public interface LeaveView
{
    void showDialog();

    void hideProgress();

    void onLeaveSubmitted(BaseResponse response);

    void showError(BaseResponse response);
}
