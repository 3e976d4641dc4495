package contract.presenter;

import model.value.StudentInfo;
import model.value.UniqueCodeAction;
import presenter.view.RegistrationCodePresenter;

/**
 * Presenter for student unique codes; receives the remote callbacks.
 */
public interface RegistrationRequester extends RegistrationContract, RegistrationCodePresenter {
    void saveRegistration(UniqueCodeAction action, StudentInfo student);
}
