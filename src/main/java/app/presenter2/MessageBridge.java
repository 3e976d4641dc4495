/*
 * Drives an exam result publishing screen. Three fetch methods forward their strings to an
 * ExamResultSource built in the constructor, and its callbacks reach the DeliveryView. Every data
 * callback and onFailure calls onFinish before passing its ExamPublishData or BaseResponse on.
 * onStart only shows progress.
 */
package app.presenter2;

import model.callback.ContactCallback;
import model.remote.ExamResultSource;
import model.value.BaseResponse;
import model.value.ExamPublishData;
import presenter.MessagePresenter;
import view.callback.DeliveryView;

public class MessageBridge implements MessagePresenter {
    private DeliveryView activity;
    private ContactCallback interactor;

    public MessageBridge(DeliveryView activity) {
        this.activity = activity;
        // Constructed with this bridge, so the ExamResultSource has a target for onStart,
        // onFailure and the data callbacks.
        this.interactor = new ExamResultSource(this);

    }

    @Override
    public void onResultGrid(ExamPublishData data) {
        // All three data callbacks carry the same ExamPublishData type. Only the view method
        // chosen (Loaded, Saved, Updated) tells the view which one arrived.
        activity.onFinish();
        activity.onExamPublishLoaded(data);
    }

    @Override
    public void onPublishData(ExamPublishData data) {
        activity.onFinish();
        activity.onExamPublishSaved(data);
    }

    @Override
    public void onExamClasses(ExamPublishData data) {
        activity.onFinish();
        activity.onExamPublishUpdated(data);
    }

    @Override
    public void onFailure(BaseResponse response) {
        activity.onFinish();
        activity.onResponse(response);
    }

    @Override
    public void onStart() {
        activity.showProgress();
    }


    @Override
    public void fetchExamSessions(String first, String second) {
        // The fetch methods only forward. Names differ from the interactor calls, for example
        // fetchInternalMarks calls loadResultGrid.
        this.interactor.loadPublishExamSessions(first, second);
    }

    @Override
    public void fetchExamClasses(String first, String second, String third) {
        this.interactor.loadPublishClassExams(first, second, third);
    }

    @Override
    public void fetchInternalMarks(String first, String second, String third, String fourth) {
        this.interactor.loadResultGrid(first, second, third, fourth);
    }

}
