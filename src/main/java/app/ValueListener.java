/*
 * Callback reporting a changed String value together with an int position.
 */
package app;

public interface ValueListener {
    void onValueChanged(String value, int position);
}
