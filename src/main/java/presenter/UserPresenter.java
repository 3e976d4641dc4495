package presenter;

/**
 * Requests the user name and password by mobile or e-mail; replies come back through OtpPresenter.
 */
public interface UserPresenter extends OtpPresenter {
    void sendCredentials(String first, String second);
}
