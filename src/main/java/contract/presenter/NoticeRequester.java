package contract.presenter;

import java.io.File;
import presenter.notice.NoticePresenter;
import ui.view.NoticeView;

/**
 * Presenter for notices; receives the remote callbacks.
 */
public interface NoticeRequester extends NoticePresenter, NoticeView {
    void saveNotice(String noticeJson, String uid, String zid, String yid, String eid, String filename, File file);
}
