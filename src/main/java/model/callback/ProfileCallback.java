package model.callback;

/**
 * Three separate notifications: a message, a pair of contact strings, and a pair of ids.
 */
public interface ProfileCallback {
    void onMessage(String message);
    void onContact(String first, String second);
    void onIds(int firstId, int secondId);
}
