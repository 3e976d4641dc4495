/*
 * Leave presenter: requests for leave details, the leave card, day status and submission, and the
 * callbacks a response reports into.
 */
package presenter;

import model.value.BaseResponse;
import model.value.DayStatus;
import model.value.LeaveData;
import model.value.LeaveRequest;

public interface LeavePresenter {
    void fetchLeaveDetails(String regId, String schoolId);

    void loadLeaveCard(String regId, String schoolId);

    /**
     * Eight positional strings, so a swapped argument compiles unnoticed.
     */
    void fetchLeaveDayStatus(String schoolId, String regId, String leaveDetailId, String fromDate, String toDate, String fullDay, String noon, String leaveSessionId);

    void submitLeave(LeaveRequest request);

    void onStart();

    /**
     * Failures carry an int code with a whole BaseResponse.
     */
    void onFailure(int code, BaseResponse errorMessage);

    void onDayStatus(DayStatus status);

    void onBaseResponse(BaseResponse data);

    void onLeaveData(LeaveData data);
}
