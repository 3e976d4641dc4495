/*
 * Callbacks for a download: a message, or the raw OkHttp ResponseBody.
 */
package presenter;

import okhttp3.ResponseBody;

public interface DownloadPresenter {
    void showMessage(String msg);

    void showDownload(ResponseBody body);
}
