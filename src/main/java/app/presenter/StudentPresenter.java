/*
 * Validates vehicle input taken from StaffInfo and shows the verdict. onStudentsLoaded shows
 * loading and submits the info with itself as the callback. The methods here handle a validation
 * message, an error response, and five missing-field cases. Each missing-field method shows its
 * own prompt on the view and then hides loading.
 */
package app.presenter;

import app.api.VehicleInputSource;
import app.api.impl.RouteCreateApiImpl;
import app.callback.StudentCallback;
import app.model.BaseResponse;
import app.model.StaffInfo;
import app.view.RecordView;

public class StudentPresenter implements StudentCallback, VehicleInputSource.VehicleInputCallback {

    private RecordView view;
    private VehicleInputSource source;

    public StudentPresenter(RecordView view) {
        this.view = view;
        source = new RouteCreateApiImpl();
    }

    @Override
    public void onStudentsLoaded(StaffInfo staffInfo) {
        if(view != null) {
            view.showLoading();
        }
        source.validateVehicle(staffInfo, this);
    }

    @Override
    public void onValidationMessage(String msg) {
        view.hideLoading();
        // The message string goes to the view as given, with no response object involved.
        view.showValidationMessage(msg);
    }

    @Override
    public void onNameMissing() {
        if(view != null) {
            view.showNameMissing();
            view.hideLoading();
        }
    }

    @Override
    public void onValidationError(int code, BaseResponse response) {
        view.hideLoading();
        // Only the message of the error response reaches the view, and the code is dropped.
        view.showError(response.getMessage());
    }

    @Override
    public void onPlateMissing() {
        if(view != null) {
            view.showPlateMissing();
            view.hideLoading();
        }
    }

    @Override
    public void onCapacityMissing() {
        if(view != null) {
            view.showCapacityMissing();
            view.hideLoading();
        }
    }

    @Override
    public void onTypeMissing() {
        if(view != null) {
            view.showTypeMissing();
            view.hideLoading();
        }
    }

    @Override
    public void onDriverMissing() {
        if(view != null) {
            view.showDriverMissing();
            view.hideLoading();
        }
    }
}
