/*
 * Backs a school registration and address screen through two presenter interfaces,
 * PaymentPresenter and CountryPresenter. Location requests each build a fresh
 * CountryRemoteHandler. registerSchool instead builds a DataRemoteSource and keeps it in
 * interactor. Callbacks arrive as JSON strings, which Gson parses into BaseResponse,
 * StudentProfileResponse or LocationData before they reach the SearchView. Every result and error
 * callback calls view.onFinish.
 */
package app.presenter2;

import com.google.gson.Gson;
import model.callback.ObjectCallback;
import model.remote.CountryRemoteHandler;
import model.remote.DataRemoteSource;
import model.value.BaseResponse;
import model.value.LocationData;
import model.value.SchoolProfile;
import model.value.StudentProfileResponse;
import presenter.CountryPresenter;
import presenter.PaymentPresenter;
import view.callback.SearchView;

public class SessionBridge implements PaymentPresenter, CountryPresenter {
    private SearchView view;
    /**
     * This stays null until registerSchool sets it.
     */
    private ObjectCallback interactor;

    public SessionBridge(SearchView view) {
        this.view = view;
    }





    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void loadStates(String country) {
        // A new handler per request means several location calls can be in flight with no state
        // shared between them.
        new CountryRemoteHandler(this).fetchStates(country);
    }

    @Override
    public void loadCities(String address) {
        // The name loadCities does not match the handler method it calls, deleteAddress.
        new CountryRemoteHandler(this).deleteAddress(address);
    }

    @Override
    public void loadLocations(String first, String second, String third, String fourth, String fifth) {
        // The five strings go to saveAddress in the order given.
        new CountryRemoteHandler(this).saveAddress(first, second, third, fourth, fifth);
    }

    @Override
    public void onRequestError(short code, String json) {
        view.onFinish();
        if (json != null) {
            // A null json skips parsing, so the view then gets only onFinish and no status.
            BaseResponse baseResponse = new Gson().fromJson(json, BaseResponse.class);
            view.onStatusResponse(code, baseResponse);
        }
    }

    @Override
    public void onAddressUpdate(short code, String json) {
        view.onFinish();
        if (json != null) {
            BaseResponse baseResponse = new Gson().fromJson(json, BaseResponse.class);
            view.onStatusResponse(code, baseResponse);
        }
    }


    @Override
    public void registerSchool(SchoolProfile school) {
        interactor = new DataRemoteSource(this);
        // interactor is replaced on every registerSchool call, so it holds only the most recent
        // DataRemoteSource.
        interactor.onObject(school);
    }

    @Override
    public void onSchoolRegistered(String json) {
        // There is no null check here, and Gson returns null for a null string, so a null json
        // reaches the view as a null response. Here onResponse runs before onFinish, the reverse
        // of the error handlers.
        BaseResponse response = new Gson().fromJson(json, BaseResponse.class);
        view.onResponse(response);
        view.onFinish();
    }


    @Override
    public void onAddressChecked(String json) {
        // The JSON is parsed as a StudentProfileResponse by the public handleGroupInfo, which can
        // also be called directly.
        handleGroupInfo(json);

    }

    public void handleGroupInfo(String json) {
        if (json != null) {
            StudentProfileResponse schoolResponse = new Gson().fromJson(json, StudentProfileResponse.class);
            view.onProfileLoaded(schoolResponse);
        }
        // onFinish runs whether or not a profile was delivered.
        view.onFinish();
    }

    @Override
    public void onStatesLoaded(String json) {
        if (json != null) {
            LocationData locationData = new Gson().fromJson(json, LocationData.class);
            // One LocationData answer updates three view lists in a fixed order: districts, then
            // states, then cities.
            view.onDistrictsLoaded(locationData.getDistricts());
            view.onStatesLoaded(locationData.getStates());
            view.onCitiesLoaded(locationData.getCities());
        }
        view.onFinish();
    }

    @Override
    public void onError(short code, String response) {
        // Errors take the same path as an address update: onFinish, then a parsed status if the
        // json is non-null.
        onAddressUpdate(code, response);
    }

    @Override
    public void onCitiesLoaded(String json) {
        if (json != null) {
            LocationData locationData = new Gson().fromJson(json, LocationData.class);

            // Only the cities list is updated here. Districts and states stay as they were.
            view.onCitiesLoaded(locationData.getCities());
        }
        view.onFinish();
    }


}
