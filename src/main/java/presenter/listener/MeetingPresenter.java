package presenter.listener;

import model.value.BaseResponse;
import model.value.MeetingData;

/**
 * Receives meeting and schedule report replies from ScheduleRepository.
 */
public interface MeetingPresenter {
    void showLoading();
    void onMeetingsLoaded(MeetingData data);
    void showErrorMessage(String message);
    void onScheduleReportLoaded(BaseResponse response);
}
