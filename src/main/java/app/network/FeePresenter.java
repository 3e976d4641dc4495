package app.network;

import app.registration.LoginView;
import com.google.gson.Gson;
import model.remote.StudentRemarkRepository;
import model.value.BaseResponse;
import model.value.StudentRemarkResponse;

/**
 * Loads remarks through StudentRemarkRepository. loadFees shows loading itself before sending the
 * request.
 */
public class FeePresenter implements contract.data.ReviewPresenter {
    private LoginView view;
    public FeePresenter(LoginView view){
        this.view = view;
    }
    @Override
    public void loadFees(int recordId, int userId){
        view.showLoading();
        StudentRemarkRepository remote = new StudentRemarkRepository(this);
        remote.onPairInt(recordId, userId);
    }

    @Override
    public void onFeeLoaded(String data) {
        view.hideLoading();
        Gson gson = new Gson();
        StudentRemarkResponse response = gson.fromJson(data, StudentRemarkResponse.class);
        view.showRemarks(response);
    }

    @Override
    public void onFeeSaved() {

    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();
        Gson gson = new Gson();
        // The error message must be a JSON BaseResponse, and only its message text reaches the
        // view. Non-JSON text makes Gson throw.
        BaseResponse response = gson.fromJson(message, BaseResponse.class);
        view.showMessage(response.getMessage());
    }
}
