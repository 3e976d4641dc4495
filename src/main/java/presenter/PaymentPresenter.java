package presenter;

import model.value.SchoolProfile;

/**
 * Callbacks for payments. Error codes are short, and loadLocations takes five positional
 * strings.
 */
public interface PaymentPresenter {
    void loadLocations(String array,String numberApproved,String e,String number,String classXTotal);

    void showProgress();

    void loadStates(String data);

    void loadCities(String numberScrachCount);

    void registerSchool(SchoolProfile school);

    void onSchoolRegistered(String status);

    void onError(short code, String errorMessage);
}
