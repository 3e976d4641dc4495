/*
 * View contract that receives a MediumResponse and toggles a loading indicator.
 */
package app.registration;

import model.value.MediumResponse;

public interface FeeView
{
    void onMediumResult(MediumResponse model);

    void hideLoading();

    void showLoading();
}
