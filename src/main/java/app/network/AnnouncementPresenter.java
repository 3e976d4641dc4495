/*
 * Bridges a UserView and InternalRemoteSource for today's events. loadEvents starts a request with
 * this presenter as the source's callback, and the result methods hide progress before handing the
 * event list to the view.
 */
package app.network;

import app.registration.UserView;
import model.remote.InternalRemoteSource;
import model.value.TodaysEventList;

public class AnnouncementPresenter implements contract.presenter.AnnouncementRequester {
    private final UserView view;
    public AnnouncementPresenter(UserView view){
        this.view = view;
    }
    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onTodaysEventsLoaded(TodaysEventList response) {
        view.hideProgress();
        view.onTodaysEventsLoaded(response);

    }

    @Override
    public void loadEvents(int schoolId, int userId) {
        InternalRemoteSource remote = new InternalRemoteSource(this);
        remote.loadTodaysEvents(schoolId, userId);
    }

    /**
     * On error only the progress indicator is hidden; neither the code nor the message reaches the
     * view.
     */
    @Override
    public void onError(short code, String message) {
        view.hideProgress();

    }
}
