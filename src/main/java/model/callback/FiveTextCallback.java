/*
 * Declares one callback that loads a class schedule from five strings, which include dates and
 * counts.
 */
package model.callback;

public interface FiveTextCallback {
    void loadClassSchedule(
            String accountCreationDate,
            String academicStartDate,
            String academicEndDate,
            String instituteCount,
            String staffCount
    );
}
