package model.callback;

/**
 * loadNotifications has the same signature as IndexedCallback.changePassword.
 */
public interface MessageCallback {
    void changeNoticeStatus(String id, String type);
    void loadNotifications(int which, String subject, String cls);
}
