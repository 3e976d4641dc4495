/*
 * Screen callbacks for feedback: hide progress, a short-coded error, or a message.
 */
package contract.data;

public interface FeedbackView {
    void hideProgress();

    void showFeedbackError(short code, String errorMessage);

    void showFeedbackMessage(String message);
}
