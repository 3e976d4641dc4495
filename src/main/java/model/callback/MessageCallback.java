package model.callback;

/**
 * onMessageIndexed has the same signature as IndexedCallback.onIndexed.
 */
public interface MessageCallback {
    void onMessagePair(String subject, String body);
    void onMessageIndexed(int which, String subject, String cls);
}
