package app.registration;

import model.value.BaseResponse;

/**
 * Leave results and other responses arrive on separate BaseResponse callbacks.
 */
public interface LeaveView
{
    void showProgress();

    void hideProgress();

    void onLeaveResponse(BaseResponse response);

    void onResponse(BaseResponse response);
}
