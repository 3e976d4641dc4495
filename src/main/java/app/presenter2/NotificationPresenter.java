/*
 * Asks a new TeacherScheduleSource for one teacher's timetable on a date, with this presenter as
 * callback. onStart shows progress; once progress is hidden, the view gets either the list of
 * ClassSchedule entries or the parsed error response.
 */
package app.presenter2;

import java.util.List;

import app.registration.ClassListView;
import contract.data.DashboardPresenter2;
import model.remote.TeacherScheduleSource;
import model.value.BaseResponse;
import model.value.ClassSchedule;

/**
 * Loads a teacher's timetable for one date through TeacherScheduleSource and shows it on the
 * ClassListView.
 */
public class NotificationPresenter implements DashboardPresenter2 {
    private final ClassListView view;

    public NotificationPresenter(ClassListView view) {
        this.view = view;
    }

    @Override
    public void getDashboard(String schoolId, String teacherId, String date) {
        // A fresh source is built per call, so each date sends its own request.
        new TeacherScheduleSource(this).loadTeacherTimetable(schoolId, teacherId, date);
    }

    @Override
    public void onStart() {
        view.showProgress();
    }

    @Override
    public void onSuccess(List<ClassSchedule> schedules) {
        view.hideProgress();
        view.showDashboard(schedules);
    }

    @Override
    public void onFailure(BaseResponse response) {
        view.hideProgress();
        view.showError(response);
    }
}
