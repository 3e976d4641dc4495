package ui.view;

/**
 * Receives the feedback reply from FeedbackRemoteSource.
 */
public interface FeedbackView {
    void showProgress();
    void onError(short responseCode, String errorMessage);
    void onFeedbackSent(String result);
}
