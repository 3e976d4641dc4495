package listener.request;

/**
 * Receives the leave request reply from LeaveSource.
 */
public interface LeaveSubmitter {
    void onStart();
    void onFailure(short code, String message);
    void onSuccess(String message);
}
