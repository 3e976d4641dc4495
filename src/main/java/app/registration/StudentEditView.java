/*
 * View contract with progress hooks, a WeekOffResponse, submit and status results as BaseResponse,
 * and errors carrying a short code with text.
 */
package app.registration;

import model.value.BaseResponse;
import model.value.WeekOffResponse;

public interface StudentEditView
{
    void showProgress();

    void onWeekOffLoaded(WeekOffResponse model);

    void hideProgress();

    void onError(short code, String message);

    void onSubmitResponse(BaseResponse response);

    void onStatusReceived(BaseResponse response);
}
