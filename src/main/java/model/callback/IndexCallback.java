/*
 * Declares one callback that loads broadcast receivers for an int index.
 */
package model.callback;

public interface IndexCallback {
    void loadBroadcastReceivers(int index);
}
