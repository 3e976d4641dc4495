package app.presenter2;

import com.google.gson.Gson;

import model.remote.Type3RegistrationRepository;
import model.value.StudentProfileResponse;
import presenter.listener.Type3RegistrationPresenter;
import view.callback.CartSummaryView;

/**
 * Looks up a student (type 3) registration code through Type3RegistrationRepository and shows the
 * profile on the CartSummaryView.
 */
public class HelpPresenter implements Type3RegistrationPresenter {
    private final CartSummaryView view;

    public HelpPresenter(CartSummaryView view) {
        this.view = view;
    }

    public void fetchRegistration(String registrationId) {
        new Type3RegistrationRepository(this).lookUpStudentCode(registrationId);
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onError(short status, String error) {
        view.onFinish();
        // The view has no error callback; a null profile is its "not found" case.
        view.onProfileLoaded(null);
    }

    @Override
    public void onResult(String result) {
        view.onFinish();
        StudentProfileResponse response = new Gson().fromJson(result, StudentProfileResponse.class);
        view.onProfileLoaded(response);
    }
}
