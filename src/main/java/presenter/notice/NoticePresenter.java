package presenter.notice;

import java.io.File;

/**
 * Notice sending as seen by the send-notice screen.
 */
public interface NoticePresenter {
    void loadNotices();

    void saveNoticeWithAttachment(String apiKey, String logo, String contentData, String requestType, String authToken, String referenceId, String extension, File document);
}
