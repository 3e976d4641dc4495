package app.registration;

import model.value.MediumResponse;

/**
 * View contract that delivers a MediumResponse, with hooks to show and hide loading.
 */
public interface FeeView
{
    void onMediumResponse(MediumResponse model);

    void hideLoading();

    void showLoading();
}
