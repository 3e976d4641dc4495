package app.presenter2;

import model.remote.ScheduleRepository;
import model.value.BaseResponse;
import model.value.MeetingData;
import presenter.ClassPresenter2;
import view.callback.SizeView;

/**
 * Each load builds a new ScheduleRepository with this bridge as its callback. Results go to the
 * SizeView.
 */
public class SettingsBridge implements ClassPresenter2 {
    private final SizeView view;

    public SettingsBridge(SizeView view) {
        this.view = view;
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void onMessage(String message) {
        view.showLoading();
        view.showMessage(message);
    }

    @Override
    public void onDelete(BaseResponse response) {
        // The response is forwarded without touching the loading indicator.
        view.showDeleteResult(response);
    }

    @Override
    public void loadEventsByType(int first, int second, int third, int fourth, int fifth) {
        // The five ints are forwarded in order. Their meaning is defined by ScheduleRepository.
        new ScheduleRepository(this).getEventsByType(first, second, third, fourth, fifth);
    }

    @Override
    public void loadScheduleReport(int first, int second, int third, String fourth, String fifth) {
        new ScheduleRepository(this).getScheduleReport(first, second, third, fourth, fifth);
    }

    @Override
    public void onMeetings(MeetingData data) {
        view.showLoading();
        view.showMeetings(data);
        view.showLoading();
    }

}
