/*
 * View contract for attendance reports, with progress hooks, an AttendanceRecord list, a
 * FacultySubjectList and a BaseResponse error.
 */
package app.registration;

import java.util.List;

import model.value.AttendanceRecord;
import model.value.BaseResponse;
import model.value.FacultySubjectList;

public interface ReportView
{
    void showProgress();

    void hideProgress();

    void showAttendance(List<AttendanceRecord> model);

    void showFacultySubjects(FacultySubjectList model);

    void showError(BaseResponse model);
}
