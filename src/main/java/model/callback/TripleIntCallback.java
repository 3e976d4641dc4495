package model.callback;

/**
 * Passes three ints, the same shape as NumberCallback.loadStudentsForBlocking.
 */
public interface TripleIntCallback {
    void loadStudentsForMessage(int schoolId, int classId, int divId);
}
