package contract.listener;

import ui.presenter.MasterPresenter;

/**
 * Callbacks of a configuration request sent through MasterRemoteSource.
 */
public interface ConfigCallback extends MasterPresenter {
    void onConfigProgress(int progress);
}
