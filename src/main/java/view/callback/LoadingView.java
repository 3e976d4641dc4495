package view.callback;

/**
 * Callbacks to show or hide loading and to mark start and finish.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    void onStart();

    void onFinish();
}
