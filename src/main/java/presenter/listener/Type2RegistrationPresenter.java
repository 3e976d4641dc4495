package presenter.listener;

/**
 * Receives the type 2 registration reply from Type2RegistrationRepository.
 */
public interface Type2RegistrationPresenter {
    void showProgress();
    void onError(short status, String error);
    void onResult(String result);
}
