/*
 * Two status events, each with an int: StatusPresenter deletes the bus on shown and loads it on
 * hidden.
 */
package app.callback;

public interface StatusCallback {

    void onStatusShown(int status);

    void onStatusHidden(int status);
}
