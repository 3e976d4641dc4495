/*
 * View contract with progress hooks and a TodaysEventList delivered once loaded.
 */
package app.registration;

import model.value.TodaysEventList;

public interface UserView
{
    void showProgress();

    void onTodaysEventsLoaded(TodaysEventList response);

    void hideProgress();
}
