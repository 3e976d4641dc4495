package contract.presenter;

import listener.request.HomeworkPresenter;

/**
 * Presenter for homework upload; receives the remote callbacks.
 */
public interface HomeworkSubmitter extends contract.data.HomeworkSubmitter, HomeworkPresenter {
}
