package contract.data;

import model.value.NoticeResponse;

/**
 * Notice list presenter: loads and updates notices and receives the remote callbacks.
 */
public interface Presenter {
    void loadNotices(int uaId, String uaType, String id);

    void deleteNotice(String id, String type);

    void showLoading();

    void onNoticesLoaded(NoticeResponse response);

    void showError(short code, String message);
}
