package app.registration;

import java.util.List;

import model.value.BaseResponse;
import model.value.CityItem;
import model.value.RegistrationData;
import model.value.StateItem;
import model.value.UploadResponse;

/**
 * Covers state and city lists, registration data, and save, verify and upload results;
 * onResponseWithCode pairs a short code with its response.
 */
public interface FacultyView
{
    void showProgress();

    void onStates(List<StateItem> items);

    void hideProgress();

    void onCities(List<CityItem> items);

    void onResponseWithCode(short code, BaseResponse response);

    void onSaveResponse(BaseResponse response);

    void onRegistrationData(RegistrationData response);

    void onVerifyResponse(BaseResponse response);

    void onUploadResponse(UploadResponse response);
}
