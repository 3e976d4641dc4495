/*
 * View contract with progress hooks and a method that shows HomeworkDetail entries.
 */
package app.registration;

import java.util.List;

import model.value.HomeworkDetail;

public interface CourseView
{
    void showProgress();

    void hideProgress();

    void showHomeworkList(List<HomeworkDetail> result);
}
