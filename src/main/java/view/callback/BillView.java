/*
 * Callbacks to show and end progress, receive a downloaded ResponseBody or a text message, and get
 * a BaseResponse tied to a list position. StudentFeesResponse data arrives both when first loaded
 * and after an update.
 */
package view.callback;

import okhttp3.ResponseBody;

import model.value.BaseResponse;
import model.value.StudentFeesResponse;

public interface BillView {

    void showProgress();

    void onFinish();

    void onDownload(ResponseBody response);

    void onMessage(String m);

    void onItemResponse(int position, BaseResponse response);

    void onFeesLoaded(StudentFeesResponse user);

    void onFeesUpdated(StudentFeesResponse user);
}
