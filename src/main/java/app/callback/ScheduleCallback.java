/*
 * Reports a year, month and date, which SchedulePresenter uses to load trips.
 */
package app.callback;

public interface ScheduleCallback {

    void onScheduleChanged(int year, int month, int date);
}
