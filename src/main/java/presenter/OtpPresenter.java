package presenter;

/**
 * Receives the user name and password request reply from OtpRemoteSender.
 */
public interface OtpPresenter {
    void showLoading();
    void onOtpError(int code, String error);
    void onOtpResponse(String result);
}
