/*
 * Faculty registration: states and cities come through a new CountryRemoteHandler per request and
 * the profile through InfoRemoteSource, with each reply parsed by Gson for the FavoriteView. All
 * three error callbacks share onError, which hides progress and, when a body is present, shows it
 * as a BaseResponse with its code.
 */
package app.presenter2;

import com.google.gson.Gson;

import model.remote.CountryRemoteHandler;
import model.remote.InfoRemoteSource;
import model.value.BaseResponse;
import model.value.FacultyProfile;
import model.value.LocationData;
import presenter.CountryPresenter;
import presenter.RegistrationPresenter;
import view.callback.FavoriteView;

/**
 * Faculty self-registration: states and cities through CountryRemoteHandler, the profile through
 * InfoRemoteSource.
 */
public class LoanPresenter implements RegistrationPresenter, CountryPresenter {
    /**
     * Never reassigned after construction.
     */
    private FavoriteView view;

    public LoanPresenter(FavoriteView view) {
        this.view = view;
    }

    public void getStates(String countryId) {
        new CountryRemoteHandler(this).fetchStates(countryId);
    }

    public void getCities(String stateId) {
        new CountryRemoteHandler(this).deleteAddress(stateId);
    }

    public void registerFaculty(FacultyProfile faculty) {
        // The profile is serialized to JSON here, so InfoRemoteSource receives a string rather
        // than the object.
        new InfoRemoteSource(this).registerFaculty(new Gson().toJson(faculty));
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onRequestError(short code, String json) {
        onError(code, json);
    }

    @Override
    public void onAddressUpdate(short code, String json) {
        onError(code, json);
    }

    @Override
    public void onError(short code, String json) {
        view.hideProgress();
        // A null body still hides progress but shows no message.
        if (json != null) {
            view.onFailure(code, new Gson().fromJson(json, BaseResponse.class));
        }
    }

    @Override
    public void onStatesLoaded(String json) {
        // Lists are shown before progress is hidden; a null reply skips them and only hides
        // progress.
        if (json != null) {
            LocationData locationData = new Gson().fromJson(json, LocationData.class);
            view.showDistricts(locationData.getDistricts());
            view.showStates(locationData.getStates());
            view.showCities(locationData.getCities());
        }
        view.hideProgress();
    }

    @Override
    public void onCitiesLoaded(String json) {
        if (json != null) {
            view.showCities(new Gson().fromJson(json, LocationData.class).getCities());
        }
        view.hideProgress();
    }

    @Override
    public void onAddressChecked(String json) {
        view.hideProgress();
    }

    @Override
    public void onFacultyRegistered(String json) {
        view.hideProgress();
        // The registration reply is shown as a BaseResponse; a null reply only hides progress.
        if (json != null) {
            view.showRegistrationResult(new Gson().fromJson(json, BaseResponse.class));
        }
    }
}
