/*
 * View contract for a student list: progress hooks, the loaded StudentInfo list, an empty-list
 * case, and messages shown with or without a following refresh.
 */
package app.registration;

import java.util.List;

import model.value.StudentInfo;

public interface StudentActionView
{
    void showProgress();

    void onStudentListLoaded(List<StudentInfo> result);

    void showMessage(String message);

    void onNoStudentsFound();

    void hideProgress();

    void showMessageAndRefresh(String message);
}
