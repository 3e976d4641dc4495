package app.registration;

import java.util.List;

import model.value.BaseResponse;
import model.value.CityItem;
import model.value.RegistrationData;
import model.value.StateItem;
import model.value.UploadResponse;

/**
 * Covers state and city lists, registration data, and save, verify and upload results;
 * showMessage pairs a short code with its response.
 */
public interface FacultyView
{
    void showProgress();

    void populateStates(List<StateItem> items);

    void hideProgress();

    void populateCities(List<CityItem> items);

    void showMessage(short code, BaseResponse response);

    void showError(BaseResponse response);

    void fillFacultyData(RegistrationData response);

    void onUploadError(BaseResponse response);

    void showProfileImage(UploadResponse response);
}
