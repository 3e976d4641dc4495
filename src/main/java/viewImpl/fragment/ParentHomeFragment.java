/*
 * Shows a parent's home screen for the child whose ids are kept in the "SP_SELECTED_CHILD"
 * preferences: a month calendar marked with attendance and homework days, a homework list, and a
 * horizontal strip of today's events. onCreateView builds the views, limits the calendar to the
 * child's date range, and starts three loads (events, attendance, and homework for the visible
 * month) through presenters that are given the fragment as their view. Results are rendered in
 * showAttendance, showHomework and onTodaysEventsLoaded. showHomework fills homeworkItems and
 * homeworkByDate. The date-tap listener reads homeworkByDate to open a detail dialog, and
 * showAttendance turns homeworkItems into the homework markers after clearing every decorator.
 * Changing month requests that month's homework, and refresh reloads attendance and events when
 * another child has been stored.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.network.AnnouncementPresenter;
import app.network.FeedbackPresenter;
import app.network.StudentListPresenter;

import model.CommonUtils;

import model.value.FacultyData;
import model.value.FacultySubjectList;
import model.value.HomeworkDetail;
import model.value.AttendanceRecord;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.ProgressDialogFragment;
import model.value.TodaysEventList;
import model.value.UserSession;

import presenters.network.EventPresenter;

import app.registration.RefreshView;
import app.registration.ReportView;
import app.registration.SubjectView;
import app.registration.UserView;

import viewImpl.activity.HomeworkDiscriptionActivity;
import viewImpl.activity.MyApplication;
import viewImpl.activity.ShowAcdCalenderActivity;
import viewImpl.adapter.HomeworkAdapter;
import viewImpl.adapter.TodayEventAdapter;

/**
 * The four view interfaces let presenters call back into the fragment; showFacultySubjects,
 * showProgress, showError and hideProgress have empty bodies here, so those callbacks change
 * nothing on screen.
 */
public class ParentHomeFragment extends Fragment implements SubjectView, RefreshView, ReportView,
                                                            UserView {
    /**
     * Stays null until the first showHomework call with usable data; onResume checks it before
     * wiring the item click callback.
     */
    private RecyclerView.Adapter homeworkAdapter;
    private RecyclerView.LayoutManager homeworkLayoutManager;
    /**
     * Holds the last list given to showHomework, even an empty one; showAttendance reads it for
     * homework markers and the item click callback indexes it by adapter position.
     */
    private List<HomeworkDetail> homeworkItems;

    FloatingActionButton calendarFab;

    private DeviceInfo connectivity;
    private List<AttendanceRecord> attendanceRecords;
    /**
     * Maps a "dd/MM/yyyy" date string to one homework item, so keys must match the strings
     * onDateSelected formats. Entries are only ever added in this class, so items from months
     * viewed earlier stay in the map.
     */
    private HashMap<String, HomeworkDetail> homeworkByDate;

    private RecyclerView homeworkList;
    private RecyclerView eventList;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Child id used for the last event load; refresh compares it with the stored value to decide
     * whether anything must be reloaded.
     */
    private int selectedUaId;
    private SharedPreferences prefs;
    FacultyData loginResponse;
    UserSession studentProfile;
    private ProgressDialogFragment responseCache;
    private EventPresenter eventPresenter;
    private TextView emptyHomeworkText;
    private TextView emptyEventText;
    private CollapsingToolbarLayout collapsingToolbar;
    private FeedbackPresenter attendancePresenter;
    MaterialCalendarView calendarView;

    // Returns the days grouped as: present, absent, N/A, holiday, leave, POD.
    private List<ArrayList<CalendarDay>> groupAttendanceByStatus(
            List<AttendanceRecord> attendanceRecords) {
        List<ArrayList<CalendarDay>> calendarDates = new ArrayList();
        ArrayList<CalendarDay> presentDates = new ArrayList<>();
        ArrayList<CalendarDay> absentDates = new ArrayList<>();
        ArrayList<CalendarDay> naDates = new ArrayList<>();
        ArrayList<CalendarDay> hdDates = new ArrayList<>();
        ArrayList<CalendarDay> holidayDates = new ArrayList<>();
        ArrayList<CalendarDay> leaveDates = new ArrayList<>();

        // A record whose date cannot be parsed is skipped after its stack trace is printed; a
        // status that matches none of the checks below is dropped without being counted anywhere.
        for (int i = 0; i < attendanceRecords.size(); i++) {
            try {
                String dateString = attendanceRecords.get(i).getAttendanceDate();
                // A new formatter is built for each record; the pattern must match
                // getAttendanceDate exactly, with two-digit day, two-digit month and four-digit
                // year separated by slashes.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date date = sdf.parse(dateString);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                CalendarDay day = CalendarDay.from(cal);

                // The p and na checks compare the raw status, while the a, l and "HD" checks trim
                // it first, so a p or na status with surrounding spaces falls through to the later
                // checks.
                if (attendanceRecords.get(i).getAttendanceStatus().equals
                        (getString(R.string.p))) {
                    presentDates.add(day);
                } else if (attendanceRecords.get(i).getAttendanceStatus().trim().equals(
                        getString(R.string.a))) {
                    absentDates.add(day);
                } else if (attendanceRecords.get(i).getAttendanceStatus().equals(
                        getString(R.string.na))) {
                    naDates.add(day);
                }
                else if (attendanceRecords.get(i).getAttendanceStatus().equals
                        (getString(R.string.pod))) {
                    // The pod status fills leaveDates and the l status fills hdDates, which end up
                    // at indexes 5 and 4 of the result.
                    leaveDates.add(day);
                } else if (attendanceRecords.get(i).getAttendanceStatus().trim().equals(
                        getString(R.string.l))) {
                    hdDates.add(day);
                } else if (attendanceRecords.get(i).getAttendanceStatus().trim().equals(
                        "HD")) {
                    holidayDates.add(day);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // This add order is the index contract showAttendance relies on: 0 present, 1 absent, 2
        // na, 3 "HD", 4 l, 5 pod.
        calendarDates.add(presentDates);
        calendarDates.add(absentDates);
        calendarDates.add(naDates);
        calendarDates.add(holidayDates);
        calendarDates.add(hdDates);
        calendarDates.add(leaveDates);
        return calendarDates;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.demo_parent_home, null);
        MyApplication.getInstance().trackScreen("ParentHomeScreen");

        this.homeworkList = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        this.eventList = (RecyclerView) rootView.findViewById(R.id.event_recycler_view);
        coordinatorLayout =
                (CoordinatorLayout) rootView.findViewById(R.id.cl_parent_view);
        collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(
                R.id.collapsing_toolbar_layout);
        connectivity = new DeviceInfo(getActivity());
        homeworkByDate = new HashMap<>();
        // Arguments must have been set, because getSerializable is called on them without a null
        // check; the login response inside may still be absent and is checked further down.
        Bundle extras = getArguments();
        responseCache = new ProgressDialogFragment();
        eventPresenter = new AnnouncementPresenter(this);
        loginResponse = (FacultyData) extras.getSerializable("BUNDLE_LOGIN_RESPONSE");
        emptyHomeworkText = (TextView) rootView.findViewById(R.id.tv_empty_text);
        emptyEventText = (TextView) rootView.findViewById(R.id.tv_empty_event);
        homeworkList.setHasFixedSize(true);
        this.homeworkLayoutManager = new LinearLayoutManager(getActivity());
        homeworkList.setLayoutManager(homeworkLayoutManager);

        eventList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                        false));

        calendarView = (MaterialCalendarView) rootView.findViewById(R.id.calendarView);


        // The child's ids and the calendar's date bounds all come from this preferences file; a
        // missing int key reads as 0 and is sent to the presenters as such.
        prefs = getActivity().getSharedPreferences(
                "SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        // The selectable calendar range runs from the child's stored start date to the stored end
        // date, as parsed by CommonUtils.parseIsoDate; onResume applies the same bounds again.
        calendarView.state().edit().
                setMinimumDate(new CommonUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_START_DATE", "")))
                .setMaximumDate(new CommonUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_END_DATE", "")))
                .commit();
        // Must be read before fetchEvents below, which sends it, and attendancePresenter must
        // exist before fetchAttendance runs.
        selectedUaId = prefs.getInt("SP_SEL_UA_ID", 0);
        attendancePresenter = new FeedbackPresenter(this);

        if (this.loginResponse != null) {
            studentProfile = loginResponse.getUserInfo();
            // The cast requires the host to be an AppCompatActivity; the school name becomes the
            // title only when a support action bar exists.
            androidx.appcompat.app.ActionBar actionBar = ((androidx
                    .appcompat.app.AppCompatActivity) getActivity()).
                    getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(studentProfile.getSchoolName());
            }
        }
        fetchEvents();

        fetchAttendance();
        // Reads calendarView.getCurrentDate, so it runs after the calendar bounds above have been
        // committed.
        loadCurrentMonth();
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Formats the tapped day with the same pattern as the homework dates and looks it
                // up in homeworkByDate, so at most one homework item is shown for a day.
                Date eventDate = date.getDate();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                String dateString = sdf.format(eventDate);

                HomeworkDetail homework = homeworkByDate.get(dateString);
                if (homework != null) {
                    final View dialogView = View.inflate(getActivity(), R.layout
                            .dialog_attendance_details, null);
                    androidx.appcompat.app.AlertDialog.Builder builder = new
                            androidx.appcompat.app.AlertDialog.Builder(getActivity());

                    builder.setView(dialogView);
                    final androidx.appcompat.app.AlertDialog dialog = builder.create();
                    // Above API 19 the dialog opens and closes through CommonUtils.animateReveal,
                    // with the dialog passed in for closing; on older versions the OK button
                    // dismisses it directly.
                    if (Build.VERSION.SDK_INT > 19) {
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                CommonUtils.animateReveal(dialogView, true, null);
                            }
                        });
                    }
                    TextView detailHeader = (TextView) dialogView.findViewById(R.id.tv_event);
                    TextView detailFacultyName = (TextView) dialogView.findViewById(R.id
                            .tv_faculty_name);
                    TextView detailSubject = (TextView) dialogView.findViewById(R.id.tv_subject);

                    detailHeader.setText(homework.getHomeTopic());
                    detailFacultyName.setText(homework.getFacultyName());
                    detailSubject.setText(homework.getSubName());

                    dialogView.findViewById(R.id.btnOk).setOnClickListener(new View
                            .OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Build.VERSION.SDK_INT > 19) {
                                CommonUtils.animateReveal(dialogView, false, dialog);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    // Makes the dialog window background transparent behind the inflated detail
                    // layout.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                } else {
                    CommonUtils.showSnackbar(coordinatorLayout, getString(R.string
                            .error_no_homework_found), Snackbar.LENGTH_SHORT);
                }
            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Offline, no request is sent and a snackbar reports the missing connection
                // instead.
                if (connectivity.isNetworkConnected()) {
                    int selectedDivId = prefs.getInt("SP_SEL_DIV_ID", 0);
                    int collectiveUserId = prefs.getInt("SP_SEL_UA_ID", 0);
                    // The month from CalendarDay is sent plus one, so a month value of 0 goes out
                    // as "1"; the year is sent unchanged.
                    String selMonth = String.valueOf(date.getMonth() + 1);
                    String selYear = String.valueOf(date.getYear());
                    fetchMonthlyHomework(collectiveUserId, selectedDivId, selMonth, selYear);
                } else {
                    CommonUtils.showSnackbar(coordinatorLayout,
                            getString(R.string.error_internet),
                            Snackbar.LENGTH_SHORT);
                }
            }
        });

        calendarFab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        calendarFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens ShowAcdCalenderActivity without extras.
                startActivity(new Intent(getActivity(),ShowAcdCalenderActivity
                        .class));

            }
        });
        return rootView;
    }

    /**
     * Requests attendance for the stored child, passing today's date formatted as yyyy-MM-dd with
     * a fixed locale.
     */
    private void fetchAttendance() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        String strDate = date_format.format(c.getTime());
        attendancePresenter.fetchFeedback(prefs.getInt("SP_SEL_UA_ID", 0), strDate);
    }

    private void fetchEvents() {
        eventPresenter.loadEvents(prefs.getInt("SP_SEL_SCHOOL_ID", 0), selectedUaId);
    }

    /**
     * Builds a new StudentListPresenter with the fragment as its view for every request; its
     * deleteStudent call carries the user id, division id, month and year.
     */
    private void fetchMonthlyHomework(int userId, int divId, String month, String year) {
        StudentListPresenter homeworkPresenter = new StudentListPresenter(this);
        homeworkPresenter.deleteStudent(userId, divId, month, year);
    }

    /**
     * Sends the same request as onMonthChanged, but for the month the calendar shows now and
     * without the connectivity check.
     */
    private void loadCurrentMonth() {
        int selectedDivId = prefs.getInt("SP_SEL_DIV_ID", 0);
        int collectiveUserId = prefs.getInt("SP_SEL_UA_ID", 0);
        CalendarDay selectedDate = calendarView.getCurrentDate();
        String selMonth = String.valueOf(selectedDate.getMonth() + 1);
        String selYear = String.valueOf(selectedDate.getYear());
        fetchMonthlyHomework(collectiveUserId, selectedDivId, selMonth, selYear);
    }

    /**
     * Reloads only when the stored child id differs from the one last used; attendance is then
     * requested with "0" in place of a date, and homework is not reloaded here.
     */
    @Override
    public void refresh() {
        if (selectedUaId != prefs.getInt("SP_SEL_UA_ID", 0)) {
            selectedUaId = prefs.getInt("SP_SEL_UA_ID", 0);
            attendancePresenter.fetchFeedback(selectedUaId, "0");
            eventPresenter.loadEvents(prefs.getInt("SP_SEL_SCHOOL_ID", 0), selectedUaId);
        }
    }

    @Override
    public void showAttendance(List<AttendanceRecord> attendanceByDate) {
        this.attendanceRecords = attendanceByDate;
        // An empty list only shows a snackbar, so the existing calendar decorators stay in place.
        if (attendanceByDate.size() == 0) {
            CommonUtils.showSnackbar(coordinatorLayout,
                    getString(R.string.error_attendance_not_found), Snackbar.LENGTH_SHORT);
        } else {
            AttendanceRecord student = attendanceByDate.get(0);
            String name = "Student Name : " + student.getStudentName();
            String standard = "Class  : " + student.getClassName() + " "
                    + student.getDivName();
            // homeworkItems is still null if homework has not arrived; toCalendarDates then
            // returns null and the white decorator matches no day. In that case showHomework adds
            // the homework markers itself when it runs.
            List<ArrayList<CalendarDay>> attendanceGroups = groupAttendanceByStatus(
                    attendanceByDate);
            ArrayList<CalendarDay> homeworkDates =
                    toCalendarDates(homeworkItems);

            attendanceGroups.add(homeworkDates);

            // Clears every decorator, including the homework one showHomework may have added,
            // before adding all seven groups again.
            calendarView.removeDecorators();

           // The color passed in selects the look in EventDecorator: green for present, red for
           // absent, black for na, yellow for "HD", blue for l, cyan for pod, and white for
           // homework days.
           calendarView.addDecorator(
                    new EventDecorator(Color.GREEN,
                            attendanceGroups.get(0), getActivity()));
                   calendarView.addDecorator(
                            new EventDecorator(Color.RED,
                                    attendanceGroups.get(1), getActivity()));
                   calendarView.addDecorator(
                            new EventDecorator(Color.BLACK,
                                    attendanceGroups.get(2), getActivity()));
                   calendarView.addDecorator(
                            new EventDecorator(Color.YELLOW,
                                    attendanceGroups.get(3), getActivity()));
                   calendarView.addDecorator(
                            new EventDecorator(Color.BLUE,
                                    attendanceGroups.get(4), getActivity()));
                    calendarView.addDecorator(
                            new EventDecorator(Color.CYAN,
                                    attendanceGroups.get(5), getActivity()));
                    calendarView.addDecorator(
                           new EventDecorator(Color.WHITE,
                                    attendanceGroups.get(6), getActivity()));


        }
    }

    /**
     * showHomework also calls this directly after creating a new adapter, so each new adapter
     * receives the click callback without waiting for a lifecycle resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.homeworkAdapter != null) {
            ((HomeworkAdapter) this.homeworkAdapter).setOnItemClickCallback(
                    new HomeworkAdapter
                            .ItemClickCallback() {
                        @Override
                        public void onItemClick(int p, View v) {
                            // Passes the clicked homeworkItems entry whole under "IMAGE_URL", plus
                            // its detail, audit date and homework date strings; the cast requires
                            // HomeworkDetail to be Serializable.
                            Intent i = new Intent(getActivity(), HomeworkDiscriptionActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("IMAGE_URL", (Serializable) homeworkItems.get(p));
                            bundle.putString("HOMEWORK_DESCRIPTION", homeworkItems.get(p)
                                    .getHomeDetail());
                            bundle.putString("HOMEWORK_DATE", homeworkItems.get
                                    (p).getAuditDate());
                            bundle.putString("HW_DATE", homeworkItems.get(p).getHomeDate());
                            i.putExtras(bundle);
                            startActivity(i);

                        }
                    });

            // The calendar bounds are reapplied only when a homework adapter exists.
            calendarView.state().edit().
                    setMinimumDate(new CommonUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_START_DATE", "")))
                    .setMaximumDate(new CommonUtils().parseIsoDate(prefs.getString("SP_SEL_STUD_END_DATE", "")))
                    .commit();
        }
    }

    @Override
    public void showHomework(List<HomeworkDetail> data) {
        this.homeworkItems = data;
        // A list whose first item has a null topic is handled like an empty list, showing only the
        // empty text.
        if (data.size() > 0 && data.get(0).getHomeTopic() != null) {
            homeworkList.setVisibility(View.VISIBLE);
            emptyHomeworkText.setVisibility(View.GONE);
            indexHomeworkByDate(data);
            // Adds homework markers on top of the existing decorators; a later showAttendance
            // rebuilds the whole set from homeworkItems.
            calendarView.addDecorator(
                    new EventDecorator(Color.WHITE, toCalendarDates(data), getActivity()));
            this.homeworkAdapter = new HomeworkAdapter(getActivity(), data, getParentFragmentManager());
            this.homeworkList.setAdapter(this.homeworkAdapter);
            onResume();
        }
        else {
            homeworkList.setVisibility(View.GONE);
            emptyHomeworkText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A later item with the same date string replaces an earlier one; null or empty input adds
     * nothing.
     */
    private void indexHomeworkByDate(List<HomeworkDetail> data) {
        if (data != null && data.size() > 0) {
            for (HomeworkDetail hw : data) {
                String homeworkDate = hw.getHomeDate();
                homeworkByDate.put(homeworkDate, hw);
            }
        }
    }

    @Override
    public void onTodaysEventsLoaded(TodaysEventList data) {
        // With no events nothing is changed, so the earlier visibility and adapter of the event
        // strip remain.
        if (data != null && data.getTodaysEvents() != null && data.getTodaysEvents().size() > 0) {
            eventList.setVisibility(View.VISIBLE);
            emptyEventText.setVisibility(View.GONE);
            // Copies the events into a new list for the adapter.
            ArrayList eventData = new ArrayList<>(data.getTodaysEvents());

            TodayEventAdapter eventAdapter = new TodayEventAdapter(
                    eventData, getContext());
            eventList.setAdapter(eventAdapter);
        }
    }

    @Override
    public void showFacultySubjects(FacultySubjectList facultySubjectList) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showError(BaseResponse eventsListResponse) {
    }

    @Override
    public void hideProgress() {
    }

    private ArrayList<CalendarDay> toCalendarDates(
            List<HomeworkDetail> homeworkItems) {
        // Returns null for null or empty input; EventDecorator turns a null collection into an
        // empty set.
        if (homeworkItems == null || homeworkItems.size() <= 0) return null;

        ArrayList<CalendarDay> calendarDates = new ArrayList<>();
        for (HomeworkDetail homework : homeworkItems) {
            try {
                String dateString = homework.getHomeDate();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date date = sdf.parse(dateString);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                CalendarDay day = CalendarDay.from(cal);
                calendarDates.add(day);
            } catch (ParseException e) {
                // One unparsable date discards the whole result: null is returned instead of the
                // dates already parsed.
                return null;
            }
        }
        return calendarDates;

    }

    // Marks the given days with a colored circle; white marks homework days with a red dot.
    public class EventDecorator implements com.prolificinteractive.materialcalendarview
            .DayViewDecorator {
        /**
         * Only GREEN ("Event") and WHITE ("home") change the label, and decorate checks it only
         * for "home".
         */
        String label = "Homework";
        private int color;
        private HashSet<CalendarDay> dates;
        private Drawable icon;
        /**
         * Stays 0 for a color that no case in the constructor's switch handles.
         */
        int textColor;

        public EventDecorator(int color, Collection<CalendarDay> dates, Context c) {
            this.color = color;
            // Copies the days into a HashSet for lookups; null input gives an empty set, so the
            // decorator then matches no day.
            this.dates = dates != null ? new HashSet<>(dates) : new HashSet<CalendarDay>();

            // The color constant works as a key, not as the drawn color: BLACK loads white_circle
            // and BLUE loads orange_circle. Any color without a case leaves icon null and
            // textColor 0.
            switch (color) {
                case Color.GREEN:
                    icon = androidx.core.content.ContextCompat.getDrawable(c, R.drawable
                            .green_circle);

                    label = "Event";
                    textColor = Color.BLACK;
                    break;
                case Color.RED:
                    icon = androidx.core.content.ContextCompat.getDrawable(c, R.drawable.red_circle);
                    textColor = Color.BLACK;
                    break;
                case Color.BLACK:
                    icon = androidx.core.content.ContextCompat.getDrawable(c, R.drawable.white_circle);
                    textColor=Color.BLACK;
                    break;
                case Color.YELLOW:
                    icon = androidx.core.content.ContextCompat.getDrawable(c, R.drawable
                            .yellow_circle);
                    textColor=Color.BLACK;
                    break;
                case Color.BLUE:
                    icon = androidx.core.content.ContextCompat.getDrawable(c, R.drawable
                            .orange_circle);
                    textColor = Color.BLACK;
                    break;
                case Color.CYAN:
                    icon = androidx.core.content.ContextCompat.getDrawable(c, R.drawable
                            .cyan_circle);
                    textColor = Color.BLACK;
                  break;
                case Color.WHITE:
                    textColor=Color.BLACK;
                    icon=null;
                    label="home";
                    break;
            }
        }

        @Override
        public void decorate(com.prolificinteractive.materialcalendarview.DayViewFacade view) {
            // Every matched day gets the text color span; WHITE days also get a red dot of radius
            // 3 and no background, and the other colors get their circle drawable as background.
            view.addSpan(new ForegroundColorSpan(textColor));

            if (label.equals("home")) {
                view.addSpan(new com.prolificinteractive.materialcalendarview.spans.DotSpan(3.0F, Color.RED));
            }
            if (icon != null)
                view.setBackgroundDrawable(icon);
        }

        @Override
        public boolean shouldDecorate(CalendarDay date) {
            // Matching relies on the equals and hashCode of CalendarDay values.
            return dates.contains(date);
        }
    }
}
