package presenter;

/**
 * Callbacks for classes. showClassOk takes three ints, and error codes are short.
 */
public interface ClassPresenter {


    void hideProgress();

    void showClassOk(int number, int code, int count);

    void showClassError(short code, String errorMessage);

    void showClassMessage(String gson);
}
