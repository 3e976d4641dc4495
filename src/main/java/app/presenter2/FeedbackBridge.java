package app.presenter2;

import model.remote.StudentDataRemoteSource;
import model.value.BaseResponse;
import model.value.StudentInfoResponse;
import presenter.StudentPresenter;
import view.callback.ReceiptView;

/**
 * Loads student data through StudentDataRemoteSource and shows the results on the ReceiptView.
 */
public class FeedbackBridge implements StudentPresenter {
    private ReceiptView view;

    public FeedbackBridge(ReceiptView v) {
        view = v;
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void onStudentInfo(StudentInfoResponse info) {
        view.showLoading();
        view.showStudentInfo(info);
    }

    @Override
    public void loadStudentData(int id) {
        // The first argument is always null here, and only the id varies.
        new StudentDataRemoteSource(this).onMapIndex(null, id);
    }

    @Override
    public void onError(int code, BaseResponse response) {
        // A null response is also skipped. In that case the view only gets showLoading.
        view.showLoading();
        // A 401 code is not reported to the view.
        if (code != 401 && response != null) {
            view.showError(response);
        }
    }

}
