package contract.data;

/**
 * Callbacks for users; error codes are short.
 */
public interface UserView {

    void showUserCount(int size, int alloc);

    void showUserMessage(String errorDescription);

    void hideProgress();

    void showUserError(short numberFailure, String errorDescription);
}
