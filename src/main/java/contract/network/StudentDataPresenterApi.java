package contract.network;

import presenter.contract.ReportPresenter;

/**
 * Presenter for faculty attendance reports; receives the remote callbacks.
 */
public interface StudentDataPresenterApi extends ReportPresenter {
}
