/*
 * View contract with progress hooks and a method that shows a HomeworkDetail list.
 */
package app.registration;

import java.util.List;

import model.value.HomeworkDetail;

public interface SubjectView
{
    void showProgress();

    void hideProgress();

    void showHomework(List<HomeworkDetail> result);
}
