/*
 * Asks a ScheduleRepository, built fresh for each request, for events or a schedule report and
 * relays the outcome to a SizeView. fetchClasses calls getEventsByType and openClassLink calls
 * getScheduleReport. Results arrive through onMeetingsLoaded and onScheduleReportLoaded, and
 * errors arrive as a plain message through showErrorMessage.
 */
package app.presenter2;

import model.remote.ScheduleRepository;
import model.value.BaseResponse;
import model.value.MeetingData;
import presenter.ClassPresenter2;
import view.callback.SizeView;

public class SettingsBridge implements ClassPresenter2 {
    /**
     * Final, so the bridge stays tied to one view for its whole life.
     */
    private final SizeView view;

    public SettingsBridge(SizeView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void showErrorMessage(String message) {
        // Progress is hidden before the message is shown.
        view.hideProgress();
        view.onError(message);
    }

    @Override
    public void onScheduleReportLoaded(BaseResponse response) {
        view.onResponse(response);
    }

    @Override
    public void fetchClasses(int first, int second, int third, int fourth, int fifth) {
        new ScheduleRepository(this).getEventsByType(first, second, third, fourth, fifth);
    }

    @Override
    public void openClassLink(int first, int second, int third, String fourth, String fifth) {
        // The three ints and two strings are passed positionally to getScheduleReport.
        new ScheduleRepository(this).getScheduleReport(first, second, third, fourth, fifth);
    }

    @Override
    public void onMeetingsLoaded(MeetingData data) {
        view.hideProgress();
        view.onMeetingsLoaded(data);
        view.hideProgress();
    }

}
