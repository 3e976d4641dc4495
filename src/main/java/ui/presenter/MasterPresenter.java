package ui.presenter;

/**
 * Receives configuration replies from MasterRemoteSource.
 */
public interface MasterPresenter {
    void showProgress();
    void onError(short responseCode, String errorMessage);
    void onMasterResult(String result);
}
