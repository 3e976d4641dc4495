/*
 * Declares one callback that requests credentials by mobile number and email.
 */
package model.callback;

public interface EmailCallback {
    void requestCredentials(String mobile, String email);
}
