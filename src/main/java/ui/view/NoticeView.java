package ui.view;

import model.value.BaseResponse;
import model.value.FacultyListResponse;

/**
 * Receives faculty list and notice replies from NoticeRemoteSource.
 */
public interface NoticeView {
    void showProgress();
    void onFacultyListLoaded(FacultyListResponse response);
    void onError(short code, String message);
    void onNoticeCreated(BaseResponse response);
}
