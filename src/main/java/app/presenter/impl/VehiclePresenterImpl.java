/*
 * Shows progress, passes the vehicle to a VehicleApiImpl through the LoginSource contract, and
 * turns each callback into a view update that hides progress first: onLoginRetry flags the name
 * field, onLoginSuccess the plate field, and the other two show text.
 */
package app.presenter.impl;

import app.api.LoginSource;
import app.api.impl.VehicleApiImpl;
import app.model.BaseResponse;
import app.model.Vehicle;
import app.presenter.VehiclePresenter;
import app.view.VehicleView;

/**
 * Saves a vehicle through VehicleApiImpl: an empty name or number is flagged on its field, the
 * server's message or error is shown.
 */
public class VehiclePresenterImpl implements VehiclePresenter, LoginSource.LoginCallback {

    private VehicleView view;
    private LoginSource source;

    public VehiclePresenterImpl(VehicleView view) {
        this.view = view;
        // Held as a LoginSource, so saving goes through its login call with this presenter as the
        // callback.
        source = new VehicleApiImpl();
    }

    @Override
    public void saveVehicle(Vehicle vehicle) {
        // Every callback checks the view for null as well, so the request still runs when there is
        // no view.
        if(view != null) {
            view.showProgress();
        }
        source.login(vehicle, this);
    }

    @Override
    public void onLoginRetry() {
        if(view != null) {
            view.hideProgress();
            view.showNameError();
        }
    }

    @Override
    public void onLoginSuccess() {
        if(view != null) {
            view.hideProgress();
            view.showPlateError();
        }
    }

    @Override
    public void onLoginMessage(String message) {
        if(view != null) {
            view.hideProgress();
            view.showMessage(message);
        }
    }

    @Override
    public void onLoginError(int statusCode, BaseResponse baseResponse) {
        if(view != null) {
            view.hideProgress();
            view.showError(baseResponse.getMessage());
        }
    }
}
