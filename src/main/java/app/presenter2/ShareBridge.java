/*
 * Fetches timetable data through a TimetableRepository built on each request and passes it to a
 * ChannelView. getSessions calls getTimetable and getSubjects calls getTimetableByDay. The two
 * result callbacks and showErrorMessage each call onFinish before handing over their data or
 * message.
 */
package app.presenter2;

import model.remote.TimetableRepository;
import model.value.ExamSessionSubjectData;
import presenter.SessionPresenter;
import view.callback.ChannelView;

public class ShareBridge implements SessionPresenter {
    private final ChannelView view;

    public ShareBridge(ChannelView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void getSubjects(int first, int second, int third) {
        // The three ints are passed in order to getTimetableByDay.
        new TimetableRepository(this).getTimetableByDay(first, second, third);
    }

    @Override
    public void onTimetableLoaded(ExamSessionSubjectData data) {
        // Both result callbacks deliver ExamSessionSubjectData. This one maps to
        // onSessionDataLoaded and the other to onSessionDataUpdated, which is how the view tells
        // them apart.
        view.onFinish();
        view.onSessionDataLoaded(data);
    }

    @Override
    public void getSessions(int first, int second) {
        new TimetableRepository(this).getTimetable(first, second);
    }

    @Override
    public void onTimetableByDayLoaded(ExamSessionSubjectData data) {
        view.onFinish();
        view.onSessionDataUpdated(data);
    }

    @Override
    public void showErrorMessage(String message) {
        view.onFinish();
        view.onError(message);
    }

}
