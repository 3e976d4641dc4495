package ui.view;

/**
 * Receives the teacher list reply from DivisionRemoteSource.
 */
public interface DivisionView {
    void showProgress();
    void onError(int responseCode, String errorMessage);
    void onTeachersLoaded(String result);
}
