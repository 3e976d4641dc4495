package ui.view;

import model.value.TodaysEventList;

/**
 * Receives today's events from InternalRemoteSource.
 */
public interface PointView {
    void showProgress();
    void onTodaysEventsLoaded(TodaysEventList events);
    void onError(short code, String message);
}
