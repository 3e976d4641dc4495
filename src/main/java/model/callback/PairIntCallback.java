/*
 * Declares one callback that loads remarks for a student and an exam type.
 */
package model.callback;

public interface PairIntCallback {
    void loadStudentRemarks(int studentId, int examTypeId);
}
