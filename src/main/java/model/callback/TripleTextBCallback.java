/*
 * Declares one callback that loads codes by school, class and division id strings.
 */
package model.callback;

public interface TripleTextBCallback {
    void loadCodes(String schoolId, String classId, String divId);
}
