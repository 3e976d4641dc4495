package model.callback;

/**
 * Reports a single int index.
 */
public interface IndexCallback {
    void onIndex(int index);
}
