/*
 * Sends notices and loads the faculty list for a ScheduleView through NoticeRemoteSource, creating
 * a new source with this presenter as callback for each request. Every reply hides progress first,
 * then passes the result to the view.
 */
package app.network;

import app.registration.ScheduleView;
import java.io.File;
import model.remote.NoticeRemoteSource;
import model.value.BaseResponse;
import model.value.FacultyListResponse;

public class NoticePresenter2 implements contract.presenter.NoticeRequester {
    private final ScheduleView view;
    public NoticePresenter2(ScheduleView scheduleView){
        this.view = scheduleView;


    }
    @Override
    public void onFacultyListLoaded(FacultyListResponse response) {
        view.hideProgress();
        view.onFacultyList(response);

    }

    @Override
    public void onNoticeCreated(BaseResponse data) {
        view.hideProgress();
        view.onSuccess(data);
    }



    @Override
    public void onError(short code, String message) {
        view.hideProgress();
        BaseResponse error = new BaseResponse();
        error.setMessage(message);
        error.setError(true);
        view.onFailure(error);
    }

    @Override
    public void showProgress() {

        view.showProgress();
    }

    @Override
    public void loadNotices() {
        NoticeRemoteSource repository = new NoticeRemoteSource(this);
        repository.loadFacultyList();

    }



    @Override
    public void saveNotice(String noticeJson, String uid, String zid, String yid, String eid, String filename, File file) {
        NoticeRemoteSource repository = new NoticeRemoteSource(this);
        repository.sendNotice(noticeJson, uid, zid, yid, eid, filename, file);
    }


    @Override
    public void saveNoticeWithAttachment(String apiKey, String logo, String contentData, String requestType, String authToken, String referenceId, String extension, File document) {
        NoticeRemoteSource repository = new NoticeRemoteSource(this);
        repository.sendFacultyNotification(apiKey, logo, contentData, requestType, authToken, referenceId, extension, document);
    }
}
