/*
 * Edits a faculty profile. Each request builds a fresh CourseRemoteSource or CountryRemoteHandler
 * with this presenter as callback, and each reply string is parsed with Gson into the model class
 * the FacultyView expects. scrollTo loads the faculty for editing, addItem loads a photo,
 * verifyCode updates it, submitOrder registers the profile and showDetails loads cities for a
 * state. Error bodies are parsed as BaseResponse and shown only when present.
 */
package app.presenter2;

import com.google.gson.Gson;

import app.registration.FacultyView;
import model.remote.CountryRemoteHandler;
import model.remote.CourseRemoteSource;
import model.value.BaseResponse;
import model.value.FacultyProfile;
import model.value.LocationData;
import model.value.RegistrationData;
import model.value.UploadResponse;
import presenter.CountryPresenter;
import ui.view.CourseView;

/**
 * Faculty profile editing: profile, photo and update through CourseRemoteSource, cities through
 * CountryRemoteHandler, shown on a FacultyView.
 */
public class BillPresenter implements CourseView, CountryPresenter {
    /**
     * The only state kept; no request object is stored, so each call stands alone.
     */
    private final FacultyView view;

    public BillPresenter(FacultyView view) {
        this.view = view;
    }

    public void scrollTo(int facultyId, int schoolId) {
        new CourseRemoteSource(this).loadFacultyForEdit(facultyId, schoolId);
    }

    public void addItem(String facultyId, String type, int schoolId) {
        new CourseRemoteSource(this).loadPhoto(facultyId, type, schoolId);
    }

    public void verifyCode(String facultyId, String type, String photo) {
        new CourseRemoteSource(this).updatePhoto(facultyId, type, photo);
    }

    public void submitOrder(FacultyProfile facultyProfile) {
        new CourseRemoteSource(this).registerFaculty(facultyProfile);
    }

    public void showDetails(String stateId) {
        // Cities for the state are requested through the handler's deleteAddress call.
        new CountryRemoteHandler(this).deleteAddress(stateId);
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onError(short responseCode, String errorMessage) {
        view.hideProgress();
        // A null body still hides progress but shows nothing.
        if (errorMessage != null) {
            view.showMessage(responseCode, new Gson().fromJson(errorMessage, BaseResponse.class));
        }
    }

    @Override
    public void onFacultyLoaded(String result) {
        view.hideProgress();
        view.fillFacultyData(new Gson().fromJson(result, RegistrationData.class));
    }

    @Override
    public void onFacultyRegistered(String result) {
        view.hideProgress();
        // The registration reply is parsed as BaseResponse and handed to the view's showError.
        view.showError(new Gson().fromJson(result, BaseResponse.class));
    }

    @Override
    public void onPhotoError(short responseCode, String errorMessage) {
        // The photo load callbacks leave the progress indicator as it is; only the update
        // callbacks below hide it before reusing these.
        if (errorMessage != null) {
            view.onUploadError(new Gson().fromJson(errorMessage, BaseResponse.class));
        }
    }

    @Override
    public void onPhotoLoaded(String result) {
        view.showProfileImage(new Gson().fromJson(result, UploadResponse.class));
    }

    @Override
    public void onPhotoUpdateError(short responseCode, String errorMessage) {
        view.hideProgress();
        onPhotoError(responseCode, errorMessage);
    }

    @Override
    public void onPhotoUpdated(String result) {
        view.hideProgress();
        onPhotoLoaded(result);
    }

    @Override
    public void onRequestError(short code, String error) {
        // onRequestError and onAddressUpdate both reuse onError, so they share its progress and
        // message handling.
        onError(code, error);
    }

    @Override
    public void onAddressUpdate(short code, String error) {
        onError(code, error);
    }

    @Override
    public void onStatesLoaded(String result) {
        view.hideProgress();
        if (result != null) {
            LocationData locationData = new Gson().fromJson(result, LocationData.class);
            // A states reply also carries cities, and both lists are filled from one parse.
            view.populateStates(locationData.getStates());
            view.populateCities(locationData.getCities());
        }
    }

    @Override
    public void onAddressChecked(String result) {
        view.hideProgress();
    }

    @Override
    public void onCitiesLoaded(String result) {
        view.hideProgress();
        if (result != null) {
            view.populateCities(new Gson().fromJson(result, LocationData.class).getCities());
        }
    }
}
