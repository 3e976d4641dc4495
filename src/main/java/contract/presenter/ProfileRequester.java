package contract.presenter;

import ui.view.FeedbackView;

/**
 * Presenter for sending feedback; receives the remote callbacks.
 */
public interface ProfileRequester extends FeedbackView {
}
