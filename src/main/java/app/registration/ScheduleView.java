/*
 * View contract with progress hooks, a FacultyListResponse, and success and failure outcomes that
 * both arrive as BaseResponse.
 */
package app.registration;

import model.value.BaseResponse;
import model.value.FacultyListResponse;

public interface ScheduleView
{
    void showProgress();

    void onSuccess(BaseResponse response);

    void hideProgress();

    void onFailure(BaseResponse response);

    void onFacultyList(FacultyListResponse model);
}
