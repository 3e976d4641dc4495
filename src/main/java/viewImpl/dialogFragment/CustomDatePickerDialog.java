/*
 * Shows a full-screen month calendar that marks homework days for the child stored in preferences
 * and hands a picked date to a DateListener. Callers use show(fragmentManager, listener), which
 * stores the listener before the dialog is created. onCreateView asks TeacherListPresenter for the
 * current month, and every month change asks again. Results come back through showEvents, which
 * turns assigned homework dates into an EventDecorator. Picking a day marks it, copies it into
 * actualDate, calls the listener and closes the dialog 100 ms later.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.DateListener;
import app.registration.TimetableView;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import model.CommonUtils;
import model.value.DeviceInfo;
import model.value.HomeworkItem;
import model.value.ProgressDialogFragment;
import app.network.TeacherListPresenter;

public class CustomDatePickerDialog extends DialogFragment implements View.OnClickListener, TimetableView {
    /**
     * Set by show before the dialog is created; onDateSelected calls it without a check, so the
     * dialog must be opened through that overload.
     */
    DateListener calendarListener;
    View rootView;
    private Context context;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.iv_cancel)
    TextView ivCancel;
    @BindView(R.id.iv_ok)
    TextView ivOk;
    /**
     * Starts as the current moment, so the first fetch uses the current month; afterwards it holds
     * the last picked day and is the object passed to the listener.
     */
    private Calendar actualDate;
    private DeviceInfo deviceInfo;
    private SharedPreferences preferences;

    private ProgressDialogFragment progressDialogFragment;

    /**
     * Turns one dd/MM/yyyy string into an outer list holding a single inner list with that one
     * day; if parsing fails, the outer list stays empty.
     */
    private List<List<CalendarDay>> parseDate(String inputDate){
        List<List<CalendarDay>> calendarEvents = new ArrayList<>();
        List<CalendarDay> dates = new ArrayList<>();
        try {
            Date date = new SimpleDateFormat("dd/MM/yyyy").parse(inputDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            dates.add(CalendarDay.from(calendar));
            calendarEvents.add(dates);
        } catch (Exception e){

        }
        return calendarEvents;
    }

    // Collects the days that have homework assigned
    private List<List<CalendarDay>> parseHomeworkDates(List<HomeworkItem> homeworkItems){
        List<List<CalendarDay>> calendarEvents = new ArrayList<>();
        List<CalendarDay> dates = new ArrayList<>();
        // Every item is parsed, but only those flagged as assigned are kept; an item whose date
        // does not parse is logged and skipped, and the result always wraps exactly one inner
        // list, which may be empty.
        for (HomeworkItem homeworkItem : homeworkItems){
            try {
                String totalAttendance = homeworkItem.getDate();
                Date date = new SimpleDateFormat("dd/MM/yyyy").parse(totalAttendance);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                CalendarDay d = CalendarDay.from(calendar);
                if(homeworkItem.getIsHomeworkAssigned())
                    dates.add(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        calendarEvents.add(dates);
        return calendarEvents;
    }

    /**
     * Requests homework data for one user id, with month and year as strings; when offline a
     * snackbar is shown instead, no request is made and the calendar keeps its current marks.
     */
    private void fetchEvents(int id, String m, String y){
        if (deviceInfo.isNetworkConnected()) {
            TeacherListPresenter presenter = new TeacherListPresenter(this);
            presenter.assignClass(id, m, y);
        } else CommonUtils.showSnackbar(ivCancel, getString(R.string.error_internet), -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_custom_calender_view, container, false);
        context = getActivity().getApplicationContext();
        ButterKnife.bind(this, rootView);
        deviceInfo = new DeviceInfo(context);
        progressDialogFragment = new ProgressDialogFragment();
        preferences = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);

        actualDate = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March (2) is sent as "3"; the id defaults to 0 if no
        // child is stored.
        fetchEvents(
                preferences.getInt("SP_SEL_UA_ID", 0),
                String.valueOf(actualDate.get(Calendar.MONTH) + 1),
                String.valueOf(actualDate.get(Calendar.YEAR))
        );
        // Back press and outside touch do not close the dialog; only the cancel button or a picked
        // date does.
        setCancelable(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background and a MATCH_PARENT window let the inflated layout fill the
        // screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ivCancel.setOnClickListener(this);
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                int ua_id = preferences.getInt("SP_SEL_UA_ID", 0);
                // Applies the same +1 month offset as the first fetch, so both requests use one
                // numbering.
                String month = String.valueOf(date.getMonth()+1);
                String year = String.valueOf(+date.getYear());

                fetchEvents(ua_id, month, year);

            }
        });
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

                Date currentDate = date.getDate();

                // Formatting and reparsing yields a one-day list; the Color.BLUE decorator gives
                // that day the drawable background and is added beside earlier decorators rather
                // than replacing them.
                String strDate = new SimpleDateFormat("dd/MM/yyyy").format(currentDate);
                List<List<CalendarDay>> event = parseDate(strDate);
                calendarView.addDecorator(new EventDecorator(Color.BLUE, event.get(0), getActivity()));

                // Only day, month and year are copied into the same Calendar, so its time of day
                // stays as it was when the dialog opened.
                actualDate.set(Calendar.DAY_OF_MONTH, date.getDay());
                actualDate.set(Calendar.MONTH, date.getMonth());
                actualDate.set(Calendar.YEAR, date.getYear());

                calendarListener.onDateSelected(actualDate);
                // Close the dialog shortly after the date is picked
                final Timer timer = new Timer();
                // The task runs once after 100 ms and cancels its own Timer, so the timer's thread
                // ends after dismissing.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        dismiss();
                    }
                }, 100);
            }
        });

        return rootView;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Marks every day in its set, and the color argument only chooses the style: Color.BLUE loads
     * the green_c drawable, while any other color leaves it null so decorate draws a red dot. Text
     * on marked days is always tinted black.
     */
    public class EventDecorator implements DayViewDecorator {

        String label = "Homework";
        int dotColor;
        private HashSet<CalendarDay> dates;
        private Drawable dot;

        EventDecorator(int color, Collection<CalendarDay> d, Context context) {
            // Copied into a HashSet so shouldDecorate is a hash lookup for each day checked.
            dates = new HashSet<>(d);

            if (color == Color.BLUE){
                dot = ContextCompat.getDrawable(context, R.drawable.green_c);
            }

            dotColor = Color.BLACK;
            label = "Event";
        }

        // Draws the drawable when one is set, otherwise a red dot
        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(dotColor));
            if(dot != null){
                view.setBackgroundDrawable(dot);
            } else {
                view.addSpan(new DotSpan(3, Color.RED));
            }
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void showEvents(List<HomeworkItem> timetableDetails) {
        hideProgress();

        // A date on the first item is taken as the sign that the response carries data; otherwise,
        // or for a null or empty list, a not-found snackbar is shown.
        if (timetableDetails != null && !timetableDetails.isEmpty() && timetableDetails.get(0).getDate() != null) {

            List<List<CalendarDay>> homeworkDate = parseHomeworkDates(timetableDetails);
            // Color.WHITE selects the red-dot style for homework days, which keeps them distinct
            // from the picked day's drawable.
            calendarView.addDecorator(new EventDecorator(Color.WHITE, homeworkDate.get(0), context));
        } else {
            CommonUtils.showSnackbar(ivCancel, getString(R.string.error_homework_data_not_found), -1);
        }
    }

    /**
     * Stores the listener before calling show, so it is already set when a date can be picked.
     */
    public void show(FragmentManager fragmentManager, DateListener listener) {
        calendarListener = listener;
        show(fragmentManager, "");
    }
}
