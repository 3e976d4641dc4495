/*
 * View contract with progress hooks and a method that shows HomeworkItem events.
 */
package app.registration;

import java.util.List;

import model.value.HomeworkItem;

public interface TimetableView
{
    void showProgress();

    void showEvents(List<HomeworkItem> result);

    void hideProgress();
}
