/*
 * View contract with progress hooks, a FacultyData dashboard, and errors carrying a short code and
 * message.
 */
package app.registration;

import model.value.FacultyData;

public interface StudentListView
{
    void showProgress();
    void hideProgress();

    void onDashboardLoaded(FacultyData model);

    void onError(short code, String message);
}
