package listener.request;

/**
 * Receives the registration code list request from ClassSource.
 */
public interface ClassPresenter {
    void onStart();
    void onFailure(short code, String message);
    void onSuccess(String message);
}
