package app.presenter2;

import okhttp3.ResponseBody;
import model.remote.CalendarRemoteSource;
import presenter.CalendarPresenter;
import view.callback.NoticeView;

/**
 * Loads a calendar and passes the body from onCalendarLoaded to the NoticeView unchanged.
 */
public class LoginBridge implements CalendarPresenter {
    NoticeView view;

    public LoginBridge(NoticeView view) {
        this.view = view;
    }

    @Override
    public void onCalendarLoaded(ResponseBody body) {
        view.onFinish();
        view.onDownload(body);
    }

    @Override
    public void load(String first, String second, String third) {
        // Loading is shown before the request starts. onCalendarLoaded and onCalendarError both hide it.
        view.showProgress();
        new CalendarRemoteSource(this).loadCalendar(first, second, third);
    }

    @Override
    public void onCalendarError(String message) {
        view.onFinish();
        view.onError(message);
    }

}
