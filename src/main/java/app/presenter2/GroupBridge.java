/*
 * Presenter for lecture notes. fetchNotes and submitLectureDetail go to a LectureSource created in
 * the constructor, and its callbacks come back as StockView updates. onStart shows progress.
 * onSaved, onLectureList and onFailure each hide progress first and then pass on their response.
 */
package app.presenter2;

import model.callback.RecordCallback;
import model.remote.LectureSource;
import model.value.BaseResponse;
import model.value.LectureDetail;
import model.value.LectureListResponse;
import presenter.LectureNotesPresenter;
import view.callback.StockView;

public class GroupBridge implements LectureNotesPresenter {
    StockView activity;
    RecordCallback interactor;

    public GroupBridge(StockView activity) {
        this.activity = activity;
        // Passing this gives the LectureSource a target for onStart, onSaved, onLectureList and
        // onFailure.
        this.interactor = new LectureSource(this);
    }

    @Override
    public void onSaved(BaseResponse response) {
        activity.hideProgress();
        // A saved response is reported to the view through onDeleted.
        activity.onDeleted(response);
    }

    @Override
    public void fetchNotes(String first, String second, String third, String fourth) {
        // The four strings go to loadLectureDetails in the same order they arrive.
        interactor.loadLectureDetails(first, second, third, fourth);
    }

    @Override
    public void submitLectureDetail(LectureDetail detail) {
        interactor.createLectureEvent(detail);
    }

    @Override
    public void onLectureList(LectureListResponse response) {
        activity.hideProgress();
        activity.onLecturesLoaded(response);
    }

    @Override
    public void onStart() {
        activity.showProgress();
    }

    @Override
    public void onFailure(BaseResponse response) {
        activity.hideProgress();
        activity.onResponse(response);
    }

}
