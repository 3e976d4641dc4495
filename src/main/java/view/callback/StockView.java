/*
 * Progress callbacks plus a loaded LectureListResponse and BaseResponse results for delete and
 * other requests.
 */
package view.callback;

import model.value.BaseResponse;
import model.value.LectureListResponse;

public interface StockView {

    void showProgress();

    void hideProgress();

    void onLecturesLoaded(LectureListResponse response);

    void onDeleted(BaseResponse remarks);

    void onResponse(BaseResponse response);

}
