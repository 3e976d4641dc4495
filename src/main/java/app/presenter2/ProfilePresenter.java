/*
 * Remark actions for a UserDetailView: loading, sending and approving each go to a new
 * RemarkRemoteHandler with this presenter as callback. showLoading refreshes the view's dialog,
 * and every result callback hides loading before passing on the list, message or BaseResponse.
 */
package app.presenter2;

import java.util.List;

import model.remote.RemarkRemoteHandler;
import model.value.BaseResponse;
import model.value.RemarkRequest;
import model.value.StudentRemark;
import model.value.StudentSubmitRequest;
import presenter.RemarkPresenter;
import view.callback.UserDetailView;

/**
 * Loads, sends and approves student remarks through RemarkRemoteHandler and shows the results on
 * the UserDetailView. Every request builds its own handler.
 */
public class ProfilePresenter implements RemarkPresenter {
    private final UserDetailView view;

    public ProfilePresenter(UserDetailView view) {
        this.view = view;
    }

    @Override
    public void loadStudentRemarks(String schoolId, String userId, String classId) {
        new RemarkRemoteHandler(this).loadStudentRemarks(schoolId, userId, classId);
    }

    @Override
    public void addRemark(StudentSubmitRequest request) {
        new RemarkRemoteHandler(this).sendRemark(request);
    }

    @Override
    public void approveRemarks(RemarkRequest request) {
        new RemarkRemoteHandler(this).approveRemarks(request);
    }

    @Override
    public void showLoading() {
        // Loading is shown through refreshDialog and ended by hideLoading in each callback below.
        view.refreshDialog();
    }

    @Override
    public void onStudentRemarks(List<StudentRemark> remarks) {
        view.hideLoading();
        view.onRemarksLoaded(remarks);
    }

    @Override
    public void onRemarkError(String message) {
        view.hideLoading();
        // Errors come as plain text and are shown as a message.
        view.onMessage(message);
    }

    @Override
    public void onRemarkSent(BaseResponse response) {
        view.hideLoading();
        // A sent remark reports through onUserUpdated and an approval through onUpdateSuccess, so
        // the view can tell the two apart.
        view.onUserUpdated(response);
    }

    @Override
    public void onRemarkApproved(BaseResponse response) {
        view.hideLoading();
        view.onUpdateSuccess(response);
    }
}
