/*
 * Callback that receives the Calendar picked by the user through onDateSelected.
 */
package app;

import java.util.Calendar;

public interface DateListener {
    void onDateSelected(Calendar date);
}
