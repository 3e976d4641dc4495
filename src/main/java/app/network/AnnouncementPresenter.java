package app.network;

import app.registration.UserView;
import model.remote.InternalRemoteSource;
import model.value.TodaysEventList;

/**
 * Loads today's events through InternalRemoteSource, with the response already parsed. On error
 * only the loading indicator is hidden.
 */
public class AnnouncementPresenter implements contract.presenter.AnnouncementRequester {
    private final UserView view;
    public AnnouncementPresenter(UserView view){
        this.view = view;
    }
    @Override
    public void hideProgress() {
        view.showLoading();
    }

    @Override
    public void onAnnouncementLoaded(TodaysEventList response) {
        view.hideLoading();
        view.showTodaysEvents(response);

    }

    @Override
    public void loadAnnouncements(int schoolId, int userId) {
        InternalRemoteSource remote = new InternalRemoteSource(this);
        remote.onPoint(schoolId, userId);
    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();

    }
}
