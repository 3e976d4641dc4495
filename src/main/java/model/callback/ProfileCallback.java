/*
 * Declares weekly-off callbacks: inserting from a message, loading from two strings, and locking
 * by two ids.
 */
package model.callback;

public interface ProfileCallback {
    void insertWeeklyOff(String message);
    void loadWeekOff(String first, String second);
    void lockWeekOff(int firstId, int secondId);
}
