/*
 * Submits a complaint through a PasswordRepository and reports the server's BaseResponse to a
 * StudentSearchView. submitComplaint creates a repository bound to this presenter. Both reply
 * paths hide the progress indicator before they hand a parsed response to the view's
 * onPasswordChanged.
 */
package app.network;

import com.google.gson.Gson;

import contract.network.ComplaintPresenterApi;

import model.remote.PasswordRepository;
import model.value.BaseResponse;

import app.registration.StudentSearchView;

public class ComplaintPresenter implements ComplaintPresenterApi {

    private final StudentSearchView view;

    public ComplaintPresenter(StudentSearchView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showProgress();
    }

    @Override
    public void onPasswordChanged(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        BaseResponse response = gson.fromJson(data, BaseResponse.class);
        view.onPasswordChanged(response);
    }

    /**
     * Errors end the progress indicator and pass any parsed response to the view.
     */
    @Override
    public void showError(short errorCode, String errorBody) {
        view.hideProgress();
        BaseResponse response = new Gson().fromJson(errorBody, BaseResponse.class);
        // Gson returns null for a null or empty body, so an error without a body only hides
        // progress and shows nothing.
        if (response != null) {
            view.onPasswordChanged(response);
        }
    }

    public void submitComplaint(int complaintId, String body, String customId) {
        // The reply comes back to this presenter's onPasswordChanged or showError.
        PasswordRepository model = new PasswordRepository(this);
        model.changePassword(complaintId, body, customId);
    }
}
