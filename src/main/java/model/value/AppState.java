/*
 * Keeps one FacultyData in a static field shared by all code; it is null until something assigns
 * it.
 */
package model.value;

public class AppState {
    public static FacultyData current;
}
