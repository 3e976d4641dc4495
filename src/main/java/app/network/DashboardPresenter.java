package app.network;

import app.registration.LeaveView;
import com.google.gson.Gson;
import model.remote.LeaveSource;
import model.value.BaseResponse;
import model.value.LeaveApplication;

/**
 * Sends a LeaveApplication through a new LeaveSource. Both success and error bodies are parsed as
 * BaseResponse.
 */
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
        // The error message must be a JSON object. Other text makes Gson throw, and a null message
        // leaves response null.
        BaseResponse response = gson.fromJson(message, BaseResponse.class);
        view.showError(response);

    }

    @Override
    public void loadDashboard(LeaveApplication request) {
        LeaveSource remote = new LeaveSource (this);
        remote.onData(request);
    }
}
