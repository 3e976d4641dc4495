/*
 * Progress callbacks plus a BaseResponse result and loaded StudentInfoResponse data.
 */
package view.callback;

import model.value.BaseResponse;
import model.value.StudentInfoResponse;

public interface ReceiptView {

    void showProgress();

    void onFinish();

    void onResponse(BaseResponse response);

    void onStudentInfoLoaded(StudentInfoResponse info);
}
