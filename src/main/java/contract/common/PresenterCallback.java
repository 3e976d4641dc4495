package contract.common;

import ui.presenter.MasterPresenter;

/**
 * Callbacks of a request sent through MasterRemoteSource, with upload progress.
 */
public interface PresenterCallback extends MasterPresenter {
    void onProgress(int percentDone);
}
