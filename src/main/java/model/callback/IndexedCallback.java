/*
 * Declares one password-change callback that takes an int selector, a subject and a class.
 */
package model.callback;

public interface IndexedCallback {
    void changePassword(int which, String subject, String cls);
}
