/*
 * View contract for attendance work: progress hooks, loaded classes and students, and BaseResponse
 * outcomes split into attendance marked, lock error and general error.
 */
package app.registration;

import model.value.BaseResponse;
import model.value.FacultySubjectList;
import model.value.StudentDataResponse;

public interface StudentDetailView
{
    void showProgress();

    void onClassesLoaded(FacultySubjectList model);

    void hideProgress();

    void onLockError(BaseResponse model);

    void showError(BaseResponse model);

    void onAttendanceMarked(BaseResponse model);

    void onStudentsLoaded(StudentDataResponse response);
}
