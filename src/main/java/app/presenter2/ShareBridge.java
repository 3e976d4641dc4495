package app.presenter2;

import model.remote.TimetableRepository;
import model.value.ExamSessionSubjectData;
import presenter.SessionPresenter;
import view.callback.ChannelView;

/**
 * Each load builds a new TimetableRepository with this bridge as its callback. Its results go to
 * the ChannelView.
 */
public class ShareBridge implements SessionPresenter {
    private final ChannelView view;

    public ShareBridge(ChannelView view) {
        this.view = view;
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void loadTimetableByDay(int first, int second, int third) {
        // The three ints are forwarded unchanged and in order.
        new TimetableRepository(this).getTimetableByDay(first, second, third);
    }

    @Override
    public void onSessionData(ExamSessionSubjectData data) {
        view.showLoading();
        view.showSessionData(data);
    }

    @Override
    public void loadTimetable(int first, int second) {
        // The two ints are forwarded unchanged and in order.
        new TimetableRepository(this).getTimetable(first, second);
    }

    @Override
    public void onSubjectData(ExamSessionSubjectData data) {
        view.showLoading();
        view.showSubjectData(data);
    }

    @Override
    public void onMessage(String message) {
        view.showLoading();
        view.showMessage(message);
    }

}
