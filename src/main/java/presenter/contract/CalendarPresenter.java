package presenter.contract;

/**
 * Receives the month-wise homework reply from CalendarRepository.
 */
public interface CalendarPresenter {
    void showLoading();
    void showError(short code, String error);
    void onCalendarLoaded(String data);
}
