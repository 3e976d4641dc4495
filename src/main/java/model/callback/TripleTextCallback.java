/*
 * Declares one callback that loads a teacher timetable from three weekday strings.
 */
package model.callback;

public interface TripleTextCallback {
    void loadTeacherTimetable(String mon, String tue, String wed);
}
