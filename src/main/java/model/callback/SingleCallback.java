/*
 * Declares one callback that loads leaves for a college id.
 */
package model.callback;

public interface SingleCallback {
    void loadLeaves(String collegeId);
}
