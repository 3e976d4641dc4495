/*
 * Reports a changed index, and CountPresenter loads the route list for it.
 */
package app.callback;

public interface CountCallback {

    void onCountChanged(int index);
}
