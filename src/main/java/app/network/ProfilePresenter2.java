/*
 * Sends feedback through FeedbackRemoteSource and passes the parsed BaseResponse of both
 * successful and failed replies to the ProfileView's onFeedbackResponse.
 */
package app.network;

import app.registration.ProfileView;
import com.google.gson.Gson;
import model.remote.FeedbackRemoteSource;
import model.value.BaseResponse;
import model.value.Feedback;

public class ProfilePresenter2 implements contract.presenter.ProfileRequester {
    private final ProfileView view;

    public ProfilePresenter2(ProfileView view){
        this.view = view;
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onFeedbackSent(String data) {
        view.hideProgress();
        Gson gson = new Gson();
        // The whole parsed body goes to onFeedbackResponse, and the view decides what to display.
        BaseResponse response = gson.fromJson(data, BaseResponse.class);
        view.onFeedbackResponse(response);
    }

    @Override
    public void onError(short code, String message) {
        view.hideProgress();

        Gson gson = new Gson();
        BaseResponse response = gson.fromJson(message, BaseResponse.class);
        view.onFeedbackResponse(response);
    }

    public void loadProfile(Feedback request){
        // Sends the given Feedback through a new FeedbackRemoteSource that has this presenter as
        // callback.
        FeedbackRemoteSource remote = new FeedbackRemoteSource(this);
        remote.sendFeedback(request);

    }
}
