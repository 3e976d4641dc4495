/*
 * Declares one callback that registers a student from a StudentProfile.
 */
package model.callback;

import model.value.StudentProfile;

public interface ResultCallback {
    void registerStudent(StudentProfile profile);
}
