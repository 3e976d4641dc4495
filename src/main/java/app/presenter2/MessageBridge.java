package app.presenter2;

import model.callback.ContactCallback;
import model.remote.ExamResultSource;
import model.value.BaseResponse;
import model.value.ExamPublishData;
import presenter.MessagePresenter;
import view.callback.DeliveryView;

/**
 * Forwards requests to one ExamResultSource and routes its callbacks to the DeliveryView. Every
 * result or error callback hides the loading indicator before it shows data.
 */
public class MessageBridge implements MessagePresenter {
    private DeliveryView activity;
    private ContactCallback interactor;

    public MessageBridge(DeliveryView activity) {
        this.activity = activity;
        // The interactor is created once here, so all requests from this bridge share the same
        // ExamResultSource.
        this.interactor = new ExamResultSource(this);

    }

    @Override
    public void onExamPublish(ExamPublishData data) {
        activity.hideLoading();
        activity.showExamPublish(data);
    }

    @Override
    public void onExamSessions(ExamPublishData data) {
        activity.hideLoading();
        activity.showExamSessions(data);
    }

    @Override
    public void onExamClasses(ExamPublishData data) {
        activity.hideLoading();
        activity.showExamClasses(data);
    }

    @Override
    public void onError(BaseResponse response) {
        activity.hideLoading();
        activity.showError(response);
    }

    @Override
    public void onLoadStart() {
        // This is the only place that shows the loading indicator, and each result callback pairs
        // with it.
        activity.showLoading();
    }


    @Override
    public void sendEmail(String first, String second) {
        this.interactor.onEmail(first, second);
    }

    @Override
    public void sendNameRecord(String first, String second, String third) {
        this.interactor.onNameRecord(first, second, third);
    }

    @Override
    public void sendRecord(String first, String second, String third, String fourth) {
        this.interactor.onRecord(first, second, third, fourth);
    }

}
