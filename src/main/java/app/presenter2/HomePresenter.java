/*
 * Student registration: states and cities come through a new CountryRemoteHandler per request and
 * the registration through a RegistrationRemoteSource, all with this presenter as callback. Every
 * reply first ends progress with onFinish. Location replies are parsed as LocationData and spread
 * over the view's list callbacks. All three error callbacks funnel into onRequestError.
 */
package app.presenter2;

import com.google.gson.Gson;

import model.remote.CountryRemoteHandler;
import model.remote.RegistrationRemoteSource;
import model.value.LocationData;
import model.value.StudentProfile;
import presenter.CountryPresenter;
import presenter.contract.RegistrationPresenter;
import ui.presenter.StudentRegistrationPresenter;
import view.callback.ProductListView;

/**
 * Student self-registration: loads states and cities through CountryRemoteHandler and sends the
 * registration through RegistrationRemoteSource; results go to the ProductListView.
 */
public class HomePresenter implements RegistrationPresenter, CountryPresenter, StudentRegistrationPresenter {
    private final ProductListView view;

    public HomePresenter(ProductListView view) {
        this.view = view;
    }

    @Override
    public void loadStates(String countryId) {
        new CountryRemoteHandler(this).fetchStates(countryId);
    }

    @Override
    public void loadCities(String stateId) {
        // Cities for a state are requested through the handler's deleteAddress call.
        new CountryRemoteHandler(this).deleteAddress(stateId);
    }

    @Override
    public void registerStudent(StudentProfile profile) {
        new RegistrationRemoteSource(this).registerStudent(profile);
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    /** Every failed request ends the progress and asks the user to try again ("0"). */
    @Override
    public void onRequestError(short code, String error) {
        view.onFinish();
        // The error body and code are dropped; the view receives the same "0" that a failed
        // registration produces.
        view.onMessage("0");
    }

    @Override
    public void onError(short responseCode, String errorMessage) {
        onRequestError(responseCode, errorMessage);
    }

    @Override
    public void onAddressUpdate(short code, String error) {
        onRequestError(code, error);
    }

    @Override
    public void onStatesLoaded(String result) {
        view.onFinish();
        if (result != null) {
            LocationData locationData = new Gson().fromJson(result, LocationData.class);
            // One states reply fills three lists: districts go to onOrdersLoaded, states to
            // onProductsLoaded and cities to onItemsLoaded.
            view.onOrdersLoaded(locationData.getDistricts());
            view.onProductsLoaded(locationData.getStates());
            view.onItemsLoaded(locationData.getCities());
        }
    }

    @Override
    public void onAddressChecked(String result) {
        // Only ends progress; the reply text is not used.
        view.onFinish();
    }

    @Override
    public void onCitiesLoaded(String result) {
        view.onFinish();
        if (result != null) {
            LocationData locationData = new Gson().fromJson(result, LocationData.class);
            view.onItemsLoaded(locationData.getCities());
        }
    }

    /** The server answers "0" when the registration was not saved. */
    @Override
    public void onStudentRegistered(String result) {
        view.onFinish();
        if ("0".equals(result)) {
            // For example, a reply "0" reaches onMessage("0") just as a request error does; any
            // other reply, including a null one, triggers onRetry.
            view.onMessage(result);
        } else {
            view.onRetry();
        }
    }
}
