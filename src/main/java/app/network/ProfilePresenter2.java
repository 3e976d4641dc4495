package app.network;

import app.registration.ProfileView;
import com.google.gson.Gson;
import model.remote.FeedbackRemoteSource;
import model.value.BaseResponse;
import model.value.Feedback;

/**
 * Presenter for the profile request. loadProfile sends a Feedback object through a new
 * FeedbackRemoteSource, which reports back here.
 */
public class ProfilePresenter2 implements contract.presenter.ProfileRequester {
    private final ProfileView view;

    public ProfilePresenter2(ProfileView view){
        this.view = view;
    }

    @Override
    public void hideProgress() {
        view.showLoading();
    }

    @Override
    public void onProfileLoaded(String data) {
        view.hideLoading();
        Gson gson = new Gson();
        // The whole parsed body goes to showResponse, and the view decides what to display.
        BaseResponse response = gson.fromJson(data, BaseResponse.class);
        view.showResponse(response);
    }

    @Override
    public void onError(short code, String message) {
        view.hideLoading();

        Gson gson = new Gson();
        BaseResponse response = gson.fromJson(message, BaseResponse.class);

    }

    public void loadProfile(Feedback request){
        FeedbackRemoteSource remote = new FeedbackRemoteSource(this);
        remote.onItemData(request);

    }
}
