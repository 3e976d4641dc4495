package contract.network;

import presenter.contract.PasswordPresenter;

/**
 * Presenter for the change-password request; receives the remote callbacks.
 */
public interface ComplaintPresenterApi extends PasswordPresenter {
}
