package model.callback;

/**
 * Implemented by ProfileRemoteHandler, where each method's argument becomes a request parameter.
 */
public interface MessageTextCallback {
    void onMessageText(String text);
    void onMessageTitled(String title, String message);
    void onMessageAlt(String headers);
    void onMessageHeader(String headers);
}
