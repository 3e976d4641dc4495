package app.presenter2;

import model.remote.MasterRemoteSource;
import ui.presenter.MasterPresenter;
import view.callback.LoadingView;

/**
 * Loads a school's configuration through MasterRemoteSource for a LoadingView.
 */
public class DashboardPresenter implements MasterPresenter {
    private final LoadingView view;

    public DashboardPresenter(LoadingView view) {
        this.view = view;
    }

    public void loadConfiguration(int schoolId) {
        new MasterRemoteSource(this).onPointIndex(schoolId);
    }

    @Override
    public void showProgress() {
        view.showLoading();
    }

    @Override
    public void onError(short responseCode, String errorMessage) {
        view.hideLoading();
        view.onConfigurationError();
    }

    @Override
    public void onMasterResult(String result) {
        view.hideLoading();
        if (result != null) {
            view.onConfigurationLoaded();
        } else {
            view.onConfigurationError();
        }
    }
}
