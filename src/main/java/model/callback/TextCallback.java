/*
 * Declares one login callback that takes a text value and a key.
 */
package model.callback;

public interface TextCallback {
    void login(String text, String key);
}
