package contract.data;

/**
 * Callbacks for reviews. showReviewSetup takes an int first, and error codes are short.
 */
public interface ReviewPresenter {


    void showReviewSetup(int size, String first, String second);

    void showReviewError(short code,String error);

    void hideProgress();

    void showReviewMessage(String s1);
}
