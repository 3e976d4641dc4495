/*
 * View contract for a class schedule list, with progress hooks, a ClassSchedule list to show and a
 * BaseResponse error.
 */
package app.registration;

import java.util.List;

import model.value.BaseResponse;
import model.value.ClassSchedule;

public interface ClassListView
{
    void showDashboard(List<ClassSchedule> model);

    void showError(BaseResponse model);

    void hideProgress();

    void showProgress();
}
