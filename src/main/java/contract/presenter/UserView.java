package contract.presenter;

import model.value.Message2;

/**
 * Presenter for messages: send, broadcast list and conversation; receives the remote callbacks.
 */
public interface UserView extends contract.data.UserView {
    void loadResults(Message2 data);

    void fetchResults(int schoolId, int resultType);

    void refreshResults(int recordId, int resultCode);
}
