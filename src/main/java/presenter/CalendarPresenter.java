package presenter;

/**
 * Loads the academic calendar; the file comes back through ui.presenter.CalendarPresenter.
 */
public interface CalendarPresenter extends ui.presenter.CalendarPresenter {
    void load(String first, String second, String third);
}
