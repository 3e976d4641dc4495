package contract.presenter;

/**
 * Loads the students of a class division for unique-code generation.
 */
public interface RegistrationContract {
    void loadRegistrations(int schoolId, int classId, int divId);
}
