package app.registration;

import model.value.BaseResponse;

/**
 * Declares showProgress but no hideProgress, and reports send and confirm results separately.
 */
public interface ExamView
{
    void showProgress();

    void onSendResponse(BaseResponse response);

    void onConfirmResponse(BaseResponse response);
}
