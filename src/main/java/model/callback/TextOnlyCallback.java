/*
 * Declares one callback that registers a faculty member from a single string.
 */
package model.callback;

public interface TextOnlyCallback {
    void registerFaculty(String text);
}
