/*
 * Display callbacks for submissions: a message, an error string, or a short-coded status.
 */
package presenter;

public interface SubmissionPresenter {


    void hideProgress();

    void showSubmissionMessage(String errorDescription);

    void showSubmissionError(String s);

    void showSubmissionStatus(short code, String errorDescription);
}
