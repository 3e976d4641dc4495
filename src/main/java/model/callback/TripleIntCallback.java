package model.callback;

/**
 * Passes three ints, the same shape as NumberCallback.onTriple.
 */
public interface TripleIntCallback {
    void onTripleInt(int first, int second, int third);
}
