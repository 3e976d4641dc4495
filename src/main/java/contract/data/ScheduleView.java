/*
 * Screen callbacks for class schedules: a ClassSchedule list, a BaseResponse, or three message
 * strings.
 */
package contract.data;

import java.util.List;

import model.value.BaseResponse;
import model.value.ClassSchedule;

public interface ScheduleView {

    void showSchedules(List<ClassSchedule> schedules);

    void hideProgress();

    void showScheduleResponse(BaseResponse result);

    void showScheduleMessage(String message, String failureMessage, String Code);
}
