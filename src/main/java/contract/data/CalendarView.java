package contract.data;

/**
 * Callbacks for the calendar request; error codes are short.
 */
public interface CalendarView {

    void showLoading();

    void showError(short code, String errorMessage);

    void showResult(String data);
}
