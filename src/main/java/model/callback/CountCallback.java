/*
 * Declares one callback that passes a string value with an int count.
 */
package model.callback;

public interface CountCallback {
    void configureMedium(String value,int count);
}
