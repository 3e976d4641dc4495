package ui.presenter;

import okhttp3.ResponseBody;

/**
 * Receives the academic calendar file from CalendarRemoteSource.
 */
public interface CalendarPresenter {
    void onCalendarLoaded(ResponseBody body);
    void onCalendarError(String message);
}
