package presenter;

import network.DownloadBody;

/**
 * Receives either a downloaded body or a plain text message.
 */
public interface DownloadPresenter {
    void showMessage(String msg);

    void showDownload(DownloadBody body);
}
