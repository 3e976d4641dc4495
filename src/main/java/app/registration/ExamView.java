package app.registration;

import model.value.BaseResponse;

/**
 * Declares hideLoading but no show method, and reports success and error results separately.
 */
public interface ExamView
{
    void hideLoading();

    void onSubmitSuccess(BaseResponse response);

    void onSubmitError(BaseResponse response);
}
