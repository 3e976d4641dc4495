/*
 * Shows a weekly timetable with one button per day, opening on today. onCreateView prepares the
 * adapter, colours and listeners, then, if a login response was passed in, asks SchedulePresenter
 * for the schedule according to the user's type. The result arrives in onTimetableLoaded, which
 * groups slots by day into entriesByDay, marks today's button and shows today's slots or the
 * week-off message. Pressing a day button repeats this for that day through selectDay. refresh
 * clears the grouping and requests again, and the loading, failure and error callbacks drive the
 * progress dialog and snackbars.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.registration.NoticeView;
import app.registration.RefreshView;

import contract.data.TimetableRequester;

import model.CommonUtils;

import model.value.ClassScheduleResponse;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.TimetableSlot;
import model.value.UserSession;

import app.network.SchedulePresenter;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.TimeTableAdapter2;

/**
 * This class for get Schedule list according to class and division
 */
public class ClassScheduleFragment extends Fragment implements NoticeView, View.OnClickListener, RefreshView {

    private TimeTableAdapter2 adapter;
    private TimetableRequester requester;
    private ProgressDialogFragment controller;
    @BindView(R.id.rv_time_table)
    RecyclerView rvTimeTable;
    @BindView(R.id.ll_time_table)
    LinearLayout llTimeTable;
    @BindView(R.id.btn_sun)
    Button btnSun;
    @BindView(R.id.btn_mon)
    Button btnMon;
    @BindView(R.id.btn_tue)
    Button btnTue;
    @BindView(R.id.btn_wed)
    Button btnWed;
    @BindView(R.id.btn_thu)
    Button btnThu;
    @BindView(R.id.btn_fri)
    Button btnFri;
    @BindView(R.id.btn_sat)
    Button btnSat;
    @BindView(R.id.tv_week_off_message)
    TextView tvWeekOffMessage;
    /**
     * Full English weekday name of the current date, set in onCreateView; it is upper-cased before
     * it is used as a key.
     */
    private String todayName;
    private Context context;

    private SharedPreferences selectedChildPrefs;
    private int selectedClassId, selectedDivId, schoolId;
    /**
     * Index of today's button, 0 for Sunday through 6 for Saturday, matching the order in
     * dayColors.
     */
    int todayIndex;
    /**
     * Background colour per day button, index 0 for Sunday to 6 for Saturday; getEntriesForDay
     * applies it to the buttons, so a change here shows only after that call.
     */
    int dayColors[];
    List<TimetableSlot> dayEntries;
    /**
     * Timetable slots grouped by the day string each slot carries; lists grow by appending, so
     * refresh clears the map before a new request.
     */
    LinkedHashMap<String, List<TimetableSlot>> entriesByDay;
    private FacultyData loginResponse;
    private UserSession sessionDetails;
    private List<TimetableSlot> currentEntries;
    /**
     * Day names from the last response, compared against upper-case English names such as
     * "MONDAY".
     */
    List<String> weekOffDays;
    /**
     * Keeps its previous value when weekOffDays is null, because it is only reassigned when that
     * list is present.
     */
    boolean isWeekOff;

    /**
     * Set progress dialog.
     * Prepare adapter.
     * Bind views.
     * Inflate the layout for this fragment
     *
     * @param inflater  inflater to be used
     * @param container container to be used
     * @param savedInstanceState previous instance
     * @return view after changes
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_schedule, container, false);
        ButterKnife.bind(this, view);
        controller = new ProgressDialogFragment();
        MyApplication.getInstance().trackScreen(getString(R.string.title_timetable));
        context = getActivity().getApplicationContext();
        adapter = new TimeTableAdapter2(context);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(context);
        rvTimeTable.setLayoutManager(manager);
        // "EEEE" gives the full weekday name in English, e.g. "Monday", which is
        // upper-cased later to look up entriesByDay.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Date date = new Date();
        // Date.getDay returns 0 for Sunday up to 6 for Saturday, so a Wednesday gives 3 and later
        // darkens btnWed.
        todayIndex = date.getDay();
        todayName = dateFormat.format(date);
        entriesByDay = new LinkedHashMap<>();
        selectedChildPrefs = context.getSharedPreferences("SP_SELECTED_CHILD", 0);
        androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_timetable));
        }
        // All seven buttons start light; only the day picked later turns dark.
        dayColors = new int[]{ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light),
                ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light),
                ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light),
                ContextCompat.getColor(context, R.color.color_light)};
        setDayClickListeners();
        // Without a login response nothing is requested, requester stays null and the list stays
        // empty.
        loginResponse = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null) {
            sessionDetails = loginResponse.getUserInfo();
            requestTimetable(sessionDetails);
        }
        return view;
    }

    /**
     * Set item click listener for days button.
     */
    private void setDayClickListeners() {
        btnMon.setOnClickListener(this);
        btnTue.setOnClickListener(this);
        btnWed.setOnClickListener(this);
        btnThu.setOnClickListener(this);
        btnFri.setOnClickListener(this);
        btnSat.setOnClickListener(this);
        btnSun.setOnClickListener(this);
    }

    /**
     * dayNameId names the string used as the entriesByDay key, todayIndex the button to darken and
     * todayName the upper-case name checked against weekOffDays; here todayName carries the chosen
     * day, not the current one.
     */
    void selectDay(int dayNameId, int todayIndex, String todayName) {
        // Resets every button to light and darkens only the chosen one, so exactly one day is
        // highlighted.
        for (int i = 0; i < dayColors.length; i++) {
            if (i == todayIndex) {
                dayColors[todayIndex] = ContextCompat.getColor(context, R.color.color_dark);
            } else {
                dayColors[i] = ContextCompat.getColor(context, R.color.color_light);
            }
        }
        // Colours must be set first, because getEntriesForDay also repaints the buttons from
        // dayColors.
        currentEntries = getEntriesForDay(getString(dayNameId));
        if(weekOffDays != null) {
            isWeekOff = weekOffDays.contains(todayName);
        }
        if(!isWeekOff) {
            rvTimeTable.setVisibility(View.VISIBLE);
            tvWeekOffMessage.setVisibility(View.GONE);
            // When the day has no slots, isTimetableAvailable clears the adapter and shows a
            // snackbar instead.
            if (isTimetableAvailable(currentEntries)) {
                adapter.setItems(currentEntries);
                rvTimeTable.setAdapter(adapter);
            }
        } else {
            rvTimeTable.setVisibility(View.GONE);
            tvWeekOffMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On click listener for available days.
     * @param v view to be used
     */
    @Override
    public void onClick(final View v) {
        // Each button passes its index and upper-case name; for example the Tuesday button gives
        // index 2 and "TUESDAY". Other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_sun: {
                selectDay(R.string.sunday, 0, "SUNDAY");
                break;
            }
            case R.id.btn_mon: {
                selectDay(R.string.monday, 1, "MONDAY");
                break;
            }
            case R.id.btn_tue: {
                selectDay(R.string.tuesday, 2, "TUESDAY");
                break;
            }
            case R.id.btn_wed: {
                selectDay(R.string.wednesday, 3, "WEDNESDAY");
                break;
            }
            case R.id.btn_thu: {
                selectDay(R.string.thursday, 4, "THURSDAY");
                break;
            }
            case R.id.btn_fri: {
                selectDay(R.string.friday, 5, "FRIDAY");
                break;
            }
            case R.id.btn_sat: {
                selectDay(R.string.saturday, 6, "SATURDAY");
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onTimetableLoaded(ClassScheduleResponse response) {
        dayEntries = new ArrayList<>();
        weekOffDays = response.getWeekOffDays();
        // Colours are reset to light so that only today is darkened below, whatever day was
        // selected before.
        dayColors = new int[]{ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light),
                ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light),
                ContextCompat.getColor(context, R.color.color_light), ContextCompat.getColor(context, R.color.color_light),
                ContextCompat.getColor(context, R.color.color_light)};
        // A null schedule list leaves the screen and highlighting untouched, though weekOffDays
        // has already been updated.
        if (response.getSchedules() != null) {
            for (TimetableSlot timeTableResponse : response.getSchedules()) {
                if (entriesByDay != null) {
                    // Appends each slot to the list for its day, creating the list on first sight;
                    // slots for Monday, Monday and Tuesday yield two keys holding two slots and
                    // one slot.
                    dayEntries = entriesByDay.get(timeTableResponse.day);
                    if (dayEntries == null) {
                        dayEntries = new ArrayList<>();
                    }
                    dayEntries.add(timeTableResponse);
                    entriesByDay.put(timeTableResponse.day, dayEntries);
                }
            }
            // Today is darkened here, and getEntriesForDay below repaints the buttons with it.
            dayColors[todayIndex] = ContextCompat.getColor(context, R.color.color_dark);
            // Found only when a dayName key equals the upper-cased English weekday name.
            List<TimetableSlot> todayEntries = getEntriesForDay(todayName.toUpperCase(Locale.ENGLISH));
            if(weekOffDays != null) {
                isWeekOff = weekOffDays.contains(todayName.toUpperCase(Locale.ENGLISH));
            }
            if(!isWeekOff) {
                rvTimeTable.setVisibility(View.VISIBLE);
                tvWeekOffMessage.setVisibility(View.GONE);
                if (isTimetableAvailable(todayEntries)) {
                    adapter.setItems(todayEntries);
                    rvTimeTable.setAdapter(adapter);
                }
            } else {
                rvTimeTable.setVisibility(View.GONE);
                tvWeekOffMessage.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Fetch time table data for given class & division, user.
     * @param sessionDetails contain user information
     */
    private void requestTimetable(UserSession sessionDetails) {
        // Class, division and school ids come from the selected-child preferences, defaulting to
        // 0.
        selectedClassId = selectedChildPrefs.getInt("SP_SEL_CLASS_ID", 0);
        selectedDivId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
        schoolId = selectedChildPrefs.getInt("SP_SCHOOL_ID", 0);

        requester = new SchedulePresenter(this);
        // User type 2 is requested with its registration id, its session school id and class and
        // division "0"; type 3 uses its user id with the stored school, class and division. Any
        // other type sends no request.
        if(sessionDetails.getUaType() == 2) {
            requester.saveSchedule(String.valueOf(sessionDetails.getUaType()), String.valueOf(sessionDetails.getRegId()), String.valueOf(sessionDetails.getSchoolId()), "0", "0");
        }
        if(sessionDetails.getUaType() == 3 ) {
            requester.saveSchedule(String.valueOf(sessionDetails.getUaType()), String.valueOf(sessionDetails.getUaId()), String.valueOf(schoolId), String.valueOf(selectedClassId), String.valueOf(selectedDivId));
        }
    }

    /**
     * Fetch timetable data for given day.
     *
     * @param day current day name to be fetched.
     * @return timetable data.
     */
    private List<TimetableSlot> getEntriesForDay(String day) {
        // Besides the lookup, repaints all seven buttons from dayColors in Sunday-to-Saturday
        // order.
        btnSun.setBackgroundColor(dayColors[0]);
        btnMon.setBackgroundColor(dayColors[1]);
        btnTue.setBackgroundColor(dayColors[2]);
        btnWed.setBackgroundColor(dayColors[3]);
        btnThu.setBackgroundColor(dayColors[4]);
        btnFri.setBackgroundColor(dayColors[5]);
        btnSat.setBackgroundColor(dayColors[6]);
        // Returns null when the day has no slots, which callers treat as no timetable.
        List<TimetableSlot> entries = entriesByDay.get(day);
        return entries != null ? entries : null;
    }

    /**
     * Reload time table.
     */
    @Override
    public void refresh() {
        // Clearing first keeps the reloaded slots from being appended onto the old lists.
        if(entriesByDay != null) {
            entriesByDay.clear();
        }
        selectedClassId = selectedChildPrefs.getInt("SP_SEL_CLASS_ID", 0);
        selectedDivId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
        schoolId = selectedChildPrefs.getInt("SP_SCHOOL_ID", 0);
        // Only user type 3 is reloaded; sessionDetails is non-null only after requestTimetable has
        // run, so requester is set whenever it is used here.
        if(sessionDetails != null && sessionDetails.getUaType() == 3 ) {
            requester.saveSchedule(String.valueOf(sessionDetails.getUaType()), String.valueOf(sessionDetails.getUaId()), String.valueOf(schoolId), String.valueOf(selectedClassId), String.valueOf(selectedDivId));
        }
    }

    /**
     * Release progress dialog ui.
     */
    @Override
    public void hideLoading() {
        if (controller != null) {
            controller.dismiss();
        }
    }

    /**
     * Set snack bar if time table is not available for given day.
     * @param entries time table data.
     */
    boolean isTimetableAvailable(List<TimetableSlot> entries) {
        // Returns true for any non-null list, even an empty one; only null clears the adapter and
        // shows the snackbar.
        if (entries != null) {

            return true;
        } else {
            rvTimeTable.setAdapter(null);
            CommonUtils.showSnackbar(llTimeTable, "Time table not available.", -1);
            return false;
        }
    }

    @Override
    public void onLoadFailed() {
        // Any exception from dismissing is printed and ignored, after which the dialog is shown.
        try {
            if (controller != null) {
                controller.dismiss();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        if (controller != null) {
            controller.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onError(int responseCode, String message) {
        // Only 401 produces a message; other codes are ignored.
        switch (responseCode) {
            case 401:
                CommonUtils.showSnackbar(llTimeTable, getString(R.string.error_unable_timetable),
                        -1);
                break;
        }

    }
}
