package app.registration;

import model.value.BaseResponse;
import model.value.WeekOffResponse;

/**
 * Add and modify results arrive separately, and request errors carry a short code.
 */
public interface StudentEditView
{
    void showProgress();

    void onWeekOffResponse(WeekOffResponse model);

    void hideProgress();

    void onRequestError(short code, String message);

    void onModifyResponse(BaseResponse response);

    void onAddResponse(BaseResponse response);
}
