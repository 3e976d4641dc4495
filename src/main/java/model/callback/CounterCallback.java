/*
 * Declares one forgot-password callback that takes a string value and an int count.
 */
package model.callback;

public interface CounterCallback {
    void sendForgotPassword(String value, int count);
}
