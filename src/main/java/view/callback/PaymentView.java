/*
 * Show and hide progress callbacks, separate BaseResponse results for general and action requests,
 * and loaded LeaveData and DayStatus.
 */
package view.callback;

import model.value.BaseResponse;
import model.value.DayStatus;
import model.value.LeaveData;

public interface PaymentView {

    void showProgress();

    void hideProgress();

    void onResponse(BaseResponse remarks);

    void onActionResponse(BaseResponse response);

    void onLeaveDataLoaded(LeaveData data);

    void onDayStatusLoaded(DayStatus status);

}
