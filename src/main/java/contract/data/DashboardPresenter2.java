/*
 * getDashboard starts a timetable request by school, teacher and date. onStart, onSuccess with the
 * class schedules, and onFailure with a BaseResponse report how it goes.
 */
package contract.data;

import java.util.List;

import model.value.BaseResponse;
import model.value.ClassSchedule;

/**
 * Receives the teacher timetable reply from TeacherScheduleSource.
 */
public interface DashboardPresenter2 {
    void onStart();
    void onSuccess(List<ClassSchedule> schedules);
    void onFailure(BaseResponse response);
    void getDashboard(String schoolId, String teacherId, String date);
}
