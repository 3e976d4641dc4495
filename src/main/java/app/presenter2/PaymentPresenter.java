/*
 * Sends a registration id to a new Type2RegistrationRepository. Its JSON reply is parsed into a
 * StudentProfileResponse for the CartLineView, and an error reply into a BaseResponse whose
 * message is shown.
 */
package app.presenter2;

import com.google.gson.Gson;

import model.remote.Type2RegistrationRepository;
import model.value.BaseResponse;
import model.value.StudentProfileResponse;
import presenter.listener.Type2RegistrationPresenter;
import view.callback.CartLineView;

/**
 * Looks up a faculty (type 2) registration code through Type2RegistrationRepository and shows the
 * profile, or the server's message, on the CartLineView.
 */
public class PaymentPresenter implements Type2RegistrationPresenter {
    private final CartLineView view;

    public PaymentPresenter(CartLineView view) {
        this.view = view;
    }

    public void fetchRegistration(String registrationId) {
        new Type2RegistrationRepository(this).lookUpFacultyCode(registrationId);
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onError(short status, String error) {
        view.onFinish();
        BaseResponse response = new Gson().fromJson(error, BaseResponse.class);
        // When the body parses to null, as a null body does, the raw error text is shown instead.
        view.onError(response != null ? response.getMessage() : error);
    }

    @Override
    public void onResult(String result) {
        view.onFinish();
        StudentProfileResponse response = new Gson().fromJson(result, StudentProfileResponse.class);
        // onFinish runs first in both callbacks, so progress ends on either path.
        view.onProfileLoaded(response);
    }
}
