/*
 * Declares single-string attendance callbacks, plus one that loads student attendance from a title
 * and a message.
 */
package model.callback;

public interface MessageTextCallback {
    void sendSubjectWiseAttendance(String text);
    void loadStudentAttendance(String title, String message);
    void loadClassAttendance(String headers);
    void loadClassAttendanceHeaders(String headers);
}
