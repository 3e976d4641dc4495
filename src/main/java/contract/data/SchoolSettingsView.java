package contract.data;

/**
 * Callbacks for school settings; error codes are short.
 */
public interface SchoolSettingsView {
    void showSchoolMessage(String message);

    void hideProgress();

    void showSchoolError(short code, String errorMessage);
}
