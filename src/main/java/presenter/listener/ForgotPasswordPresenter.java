package presenter.listener;

/**
 * Receives the forgot-password reply from ForgotPasswordRepository.
 */
public interface ForgotPasswordPresenter {
    void showProgress();
    void onError(short status, String error);
    void onResult(String result);
}
