package app.presenter2;

import model.remote.StudentDataRemoteSource;
import model.value.BaseResponse;
import model.value.StudentInfoResponse;
import presenter.StudentPresenter;
import view.callback.ReceiptView;

/**
 * Loads student data through StudentDataRemoteSource and shows the results on the ReceiptView.
 */
public class FeedbackBridge implements ui.presenter.StudentDataPresenter {
    private ReceiptView view;

    public FeedbackBridge(ReceiptView v) {
        view = v;
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onStudentInfoLoaded(StudentInfoResponse info) {
        view.onFinish();
        view.onStudentInfoLoaded(info);
    }

    @Override
    public void loadStudentInfo(int id) {
        // The first argument is always null here, and only the id varies.
        new StudentDataRemoteSource(this).loadStudentInfo(null, id);
    }

    @Override
    public void onError(int code, BaseResponse response) {
        // A null response is also skipped. In that case the view only gets onFinish.
        view.onFinish();
        // A 401 code is not reported to the view.
        if (code != 401 && response != null) {
            view.onResponse(response);
        }
    }

}
