/*
 * Loads and changes notices for a HolidayView through ProfileRepository, creating a new repository
 * with this presenter as its callback for each request. Loaded results are normalised so the view
 * receives either a response that has a notice list or null.
 */
package app.network;

import app.registration.HolidayView;
import model.remote.ProfileRepository;
import model.value.NoticeResponse;

public class CalendarPresenter implements contract.data.Presenter {
    private HolidayView view;
    public CalendarPresenter(HolidayView view){
        this.view = view;

    }
    @Override
    public void deleteNotice(String tokenData, String endDate) {
        ProfileRepository remote = new ProfileRepository(this);
        remote.changeNoticeStatus(tokenData, endDate);
    }

    @Override
    public void loadNotices(int recordId, String todayString, String eventData) {
        ProfileRepository remote = new ProfileRepository(this);
        remote.loadNotifications(recordId, todayString, eventData);
    }

    @Override
    public void showLoading() {
        view.hideLoading();

    }

    @Override
    public void onNoticesLoaded(NoticeResponse response) {
        view.hideLoading();
       // A missing response and a response without a notice list are treated alike: the view gets
       // null in both cases.
       if(response != null && response.getNoticeList() != null){
           view.showNotices(response);
       }else {
           view.showNotices(null);

       }
    }

    @Override
    public void showError(short code, String message) {
        view.hideLoading();

    }
}
