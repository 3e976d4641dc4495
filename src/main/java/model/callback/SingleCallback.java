package model.callback;

/**
 * Passes only a college id.
 */
public interface SingleCallback {
    void onSingle(String collegeId);
}
