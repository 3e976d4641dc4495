/*
 * Declares one callback that looks up a student code from a time string.
 */
package model.callback;

public interface NoteCallback {
    void lookUpStudentCode(String time);
}
