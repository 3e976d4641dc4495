package view.callback;

/**
 * Callbacks to show or hide loading and to report the loaded or failed configuration.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    void onConfigurationLoaded();

    void onConfigurationError();

    void onNoInternet();

    void onServerError();
}
