/*
 * Declares one callback that loads teachers given two int sizes.
 */
package model.callback;

public interface SizeCallback {
    void loadTeachers(int size1, int size2);
}
