package app.presenter2;

import i.i0;
import model.remote.CalendarRemoteSource;
import presenter.CalendarPresenter;
import view.callback.NoticeView;

/**
 * Loads a calendar and passes the body from onDownload to the NoticeView unchanged.
 */
public class LoginBridge implements CalendarPresenter {
    NoticeView view;

    public LoginBridge(NoticeView view) {
        this.view = view;
    }

    @Override
    public void onDownload(i0 body) {
        view.hideLoading();
        view.showDownload(body);
    }

    @Override
    public void loadCalendar(String first, String second, String third) {
        // Loading is shown before the request starts. onDownload and onMessage both hide it.
        view.showLoading();
        new CalendarRemoteSource(this).loadCalendar(first, second, third);
    }

    @Override
    public void onMessage(String message) {
        view.hideLoading();
        view.showMessage(message);
    }

}
