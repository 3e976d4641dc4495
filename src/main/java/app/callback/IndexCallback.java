/*
 * Reports a changed index, which IndexPresenter treats as a trip id and loads the detail for.
 */
package app.callback;

public interface IndexCallback {

    void onIndexChanged(int index);
}
