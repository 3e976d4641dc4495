/*
 * Declares one callback that loads today's events for an int day and time.
 */
package model.callback;

public interface PointCallback {
    void loadTodaysEvents(int day, int time);
}
