package listener.request;

/**
 * Receives homework image replies from TimetableSource.
 */
public interface TimetablePresenter {
    void onStart();
    void onFailure(short code, String message);
    void onSuccess(String message);
}
