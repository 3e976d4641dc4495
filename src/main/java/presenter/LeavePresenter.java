package presenter;

import model.value.BaseResponse;
import model.value.DayStatus;
import model.value.LeaveData;
import model.value.LeaveRequest;

/**
 * Callbacks for leave. The error code here is int, not the short used by most other views.
 */
public interface LeavePresenter {

    /**
     * Takes eight strings in a fixed order. A swapped pair still compiles, so callers must follow
     * this order.
     */
    void submitLeave(String leaveReason, String selectedType, String datesOfLeave, String idDate,String notes,String fullDay,String endDate,String selectedFromDate);

    void showLeaveResult(BaseResponse data);

    void showLeaveData(LeaveData data);

    void hideProgress();

    void showLeaveError(int code, BaseResponse errorMessage);

    void showDayStatus(DayStatus status);

    void showLeaveDetail(String mNumberDetail,String numberEmpty);

    void showLeaveRequest(LeaveRequest request);
}
