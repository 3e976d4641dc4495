package presenter;

/**
 * Loads a photo; replies come back through PhotoPresenter.
 */
public interface ContactPresenter extends PhotoPresenter {
    void loadPhoto(String first, String second, String third);
}
