/*
 * Progress callbacks ending in either a downloaded ResponseBody or an error message.
 */
package view.callback;

import okhttp3.ResponseBody;

public interface NoticeView {

    void showProgress();

    void onFinish();

    void onDownload(ResponseBody response);

    void onError(String message);
}
