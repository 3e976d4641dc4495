package model.callback;

/**
 * Combines an int triple and a pair of id strings in one interface.
 */
public interface NumberCallback {
    void onTriple(int first, int second, int third);
    void onPairText(String collegeId, String courseId);
}
