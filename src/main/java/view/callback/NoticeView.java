package view.callback;

import net.DownloadBody;

/**
 * Callbacks delivering a download result or an error message.
 */
public interface NoticeView {

    void onStart();

    void onFinish();

    void onDownload(DownloadBody response);

    void onError(String message);
}
