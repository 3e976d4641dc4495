/*
 * Declares callbacks for loading students to block by three ints and for updating login status.
 */
package model.callback;

public interface NumberCallback {
    void loadStudentsForBlocking(int schoolId, int classId, int divId);
    void updateLoginStatus(String uniqueId, String status);
}
