package presenter.contract;

/**
 * Receives the change-password reply from PasswordRepository.
 */
public interface PasswordPresenter {
    void showLoading();
    void showError(short code, String error);
    void onPasswordChanged(String data);
}
