package listener.request;

/**
 * Receives the homework upload reply from HomeworkSubmitter.
 */
public interface HomeworkPresenter {
    void onSuccess(String response);
    void onFailure(short code, String errorBody);
}
