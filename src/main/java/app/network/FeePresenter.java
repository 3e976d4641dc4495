package app.network;

import app.registration.LoginView;
import com.google.gson.Gson;
import model.remote.StudentRemarkRepository;
import model.value.BaseResponse;
import model.value.StudentRemarkResponse;

/**
 * Loads remarks through StudentRemarkRepository. loadStudentRemarks shows loading itself before sending the
 * request.
 */
public class FeePresenter implements contract.data.ReviewPresenter {
    private LoginView view;
    public FeePresenter(LoginView view){
        this.view = view;
    }
    @Override
    public void loadStudentRemarks(int recordId, int userId){
        view.showLoading();
        StudentRemarkRepository remote = new StudentRemarkRepository(this);
        remote.loadStudentRemarks(recordId, userId);
    }

    @Override
    public void onRemarks(String data) {
        view.hideLoading();
        Gson gson = new Gson();
        StudentRemarkResponse response = gson.fromJson(data, StudentRemarkResponse.class);
        view.showReviews(response);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();
        Gson gson = new Gson();
        // The error message must be a JSON BaseResponse, and only its message text reaches the
        // view. Non-JSON text makes Gson throw. An empty or null message reports the status code.
        BaseResponse response = gson.fromJson(message, BaseResponse.class);
        view.showError(response != null ? response.getMessage() : String.valueOf(code));
    }
}
