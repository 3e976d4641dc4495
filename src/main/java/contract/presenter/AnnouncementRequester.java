package contract.presenter;

import presenters.network.EventPresenter;
import ui.view.PointView;

/**
 * Presenter for today's announcements: loads them and receives the remote callbacks.
 */
public interface AnnouncementRequester extends EventPresenter, PointView {
}
