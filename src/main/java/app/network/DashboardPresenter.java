/*
 * Submits a leave application through LeaveSource and turns its replies into BaseResponse objects
 * for a LeaveView. onSuccess parses the body directly, while onFailure falls back to a generic
 * error response when the message is missing or not JSON.
 */
package app.network;

import app.registration.LeaveView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import model.remote.LeaveSource;
import model.value.BaseResponse;
import model.value.LeaveApplication;

public class DashboardPresenter implements contract.presenter.DashboardRequester {
    private final LeaveView view;
    public DashboardPresenter(LeaveView view){
        this.view = view;
    }
    @Override
    public void onStart() {
        view.showDialog();
    }

    @Override
    public void onSuccess(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        BaseResponse response = gson.fromJson(data, BaseResponse.class);
        view.onLeaveSubmitted(response);

    }

    @Override
    public void onFailure(short code, String message) {
        view.hideProgress();

        Gson gson = new Gson();
        // The error message is expected to be a JSON object. Other text, or a null message, yields
        // a generic error response.
        BaseResponse response = null;
        if (message != null) {
            try {
                response = gson.fromJson(message, BaseResponse.class);
            } catch (JsonParseException e) {
                response = null;
            }
        }
        // Gson also returns null for an empty message or the text null, so those cases get the
        // generic response too.
        if (response == null) {
            response = new BaseResponse();
            response.setError(true);
            response.setMessage("Something went wrong, Please try again later!");
        }
        view.showError(response);

    }

    @Override
    public void loadDashboard(LeaveApplication request) {
        LeaveSource remote = new LeaveSource (this);
        remote.applyLeave(request);
    }
}
