package model.callback;

/**
 * Passes three ints, the same shape as NumberCallback.onTriple.
 */
public interface TripleIntCallback {
    void loadStudentsForMessage(int schoolId, int classId, int divId);
}
