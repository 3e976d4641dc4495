/*
 * View contract with progress hooks and a BaseResponse for a password change.
 */
package app.registration;

import model.value.BaseResponse;

public interface StudentSearchView
{
    void showProgress();

    void hideProgress();

    void onPasswordChanged(BaseResponse model);
}
