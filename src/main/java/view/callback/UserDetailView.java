/*
 * Dialog refresh and loading callbacks, a text message, and the loaded StudentRemark list. Two
 * separate BaseResponse results arrive through onUserUpdated and onUpdateSuccess.
 */
package view.callback;

import java.util.List;

import model.value.BaseResponse;
import model.value.StudentRemark;

public interface UserDetailView {

    void refreshDialog();

    void hideLoading();

    void onMessage(String message);

    void onRemarksLoaded(List<StudentRemark> user);

    void onUserUpdated(BaseResponse response);

    void onUpdateSuccess(BaseResponse response);
}
