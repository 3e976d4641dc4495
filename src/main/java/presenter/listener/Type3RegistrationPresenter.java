package presenter.listener;

/**
 * Receives the type 3 registration reply from Type3RegistrationRepository.
 */
public interface Type3RegistrationPresenter {
    void showProgress();
    void onError(short status, String error);
    void onResult(String result);
}
