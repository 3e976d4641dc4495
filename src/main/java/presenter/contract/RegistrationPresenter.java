package presenter.contract;

import model.value.StudentProfile;

/**
 * Requests of the student self-registration screen: states of a country, cities of a state and
 * the registration itself.
 */
public interface RegistrationPresenter {
    void loadStates(String countryId);

    void loadCities(String stateId);

    void registerStudent(StudentProfile profile);
}
