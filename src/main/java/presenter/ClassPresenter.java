package presenter;

/**
 * Callbacks for classes. loadStudents takes three ints, and error codes are short.
 */
public interface ClassPresenter {


    void showLoading();

    void loadStudents(int number, int code, int count);

    void showError(short code, String errorMessage);

    void onDivisionsLoaded(String gson);
}
