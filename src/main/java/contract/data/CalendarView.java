package contract.data;

/**
 * Callbacks for the calendar; the event and date methods take an int position first.
 */
public interface CalendarView {

    void showCalendarMessage(String message);

    void hideProgress();

    void showCalendarError(short code, String errorMessage);

    void showCalendarEvent(int position, String detailCategory,String template,String message,String s2);

    void showCalendarDate(int position, String detailCategory, String s,String m);
}
