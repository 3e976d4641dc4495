package contract.common;

import model.value.FacultyProfile;

/**
 * Presenter for registering a faculty member; receives the remote callbacks.
 */
public interface RegistrationPresenter extends presenter.RegistrationPresenter {
    void register(FacultyProfile facultyProfile);

    void onData(String data);

    void onMessage(String message);
}
