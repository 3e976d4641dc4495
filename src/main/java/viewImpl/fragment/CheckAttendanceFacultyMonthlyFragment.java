/*
 * Shows a faculty user one student's attendance for a calendar month, as a list and as coloured
 * calendar days. When the fragment becomes visible, setMenuVisibility reads the alloted classes
 * from the FacultyData argument and fills classIdMap. It then shows the first class and asks the
 * presenter for records of today's date. The presenter answers through the AttendanceView
 * callbacks: onStudentsLoaded fills studentIdMap and requests the first student's month, and
 * onAttendanceLoaded fills the list and calendar. Picks made in ClassListDialogFragment come back
 * through onValueChanged. The name-to-id maps must be filled before any lookup, because a missing
 * key unboxes null and throws.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import model.CommonUtils;
import model.value.AttendanceRecord;
import model.value.ClassSection;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.FacultySubjectList;
import model.value.ProgressDialogFragment;
import model.value.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ValueListener;
import app.dialog.DialogCallback;
import app.network.StudentDataPresenter;
import app.registration.AttendanceView;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.AttendanceListAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

/**
 * Receives presenter results as AttendanceView and list picks as ValueListener; the spinner item
 * callbacks take no action.
 */
public class CheckAttendanceFacultyMonthlyFragment extends Fragment implements
        AttendanceView,
        AdapterView.OnItemSelectedListener, View.OnClickListener, ValueListener {
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;
    @BindView(R.id.spi_view_att_class)
    TextView spiViewAttClass;
    @BindView(R.id.spi_view_att_stud_list)
    TextView spiViewAttMonthlyStudentList;
    @BindView(R.id.spi_view_att_month_list)
    Spinner spiViewAttMonthList;
    @BindView(R.id.spi_view_att_year_list)
    Spinner spiViewAttYearList;
    @BindView(R.id.lv_view_attendance)
    ListView lvMonthlyAttendance;
    @BindView(R.id.rl_faculty_attendance_view)
    RelativeLayout rlFacultyAttendanceView;
    @BindView(R.id.btn_show_attendance)
    Button btnShowAttendance;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.btn_bring_info)
    ImageView btnBringInfo;
    @BindView(R.id.info_holder)
    LinearLayout infoHolderLayout;
    private ProgressDialogFragment attendanceRequest;
    private Context appContext;
    private View rootView;
    /**
     * Guards the one-time setup in onCreateView; it is never reset, so a second call returns the
     * existing rootView.
     */
    private boolean viewCreated = false;
    //Session Data
    private int sessionId;
    /**
     * Division id of the shown class; it is looked up again from classIdMap before every request.
     */
    private int selectedClassId = 0;
    private StudentDataPresenter presenter;
    /**
     * Last list handed to onAttendanceLoaded; null when the presenter reported no records.
     */
    private List<AttendanceRecord> attendanceRecords;
    FacultyData loginResponse;
    /**
     * Class name to division id, in the order the classes arrive; null until setClassList runs. A
     * repeated name keeps its first position but takes the later id.
     */
    private LinkedHashMap<String, Integer> classIdMap;
    /**
     * Student name to StudID, replaced on each onStudentsLoaded; null before the first reply,
     * which onClick checks before opening the student picker.
     */
    private LinkedHashMap<String, Integer> studentIdMap;
    //Network Checker
    private DeviceInfo networkHelper;
    UserSession sessionInfo;
    /**
     * Whether the info panel is open; each click on btnBringInfo flips it and picks the rotation
     * direction and the add or remove.
     */
    private boolean infoExpanded = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation, binding and listener setup run only on the first call for this instance.
        // Later calls return the view already held in rootView.
        if (savedInstanceState == null || rootView == null) {
            if (!viewCreated) {
                viewCreated = true;
                MyApplication.getInstance().trackScreen("Change Attendance - Faculty");
                rootView = inflater.inflate(R.layout.fragment_attendanceviewmonth,
                        container, false);
                ButterKnife.bind(this, rootView);
                // Application context used for DeviceInfo and the list adapter.
                appContext = getActivity().getApplicationContext();
                //Class Level Linking
                networkHelper = new DeviceInfo(appContext);
                attendanceRequest = new ProgressDialogFragment();
                spiViewAttClass.setOnClickListener(this);
                spiViewAttMonthlyStudentList.setOnClickListener(this);
                btnShowAttendance.setOnClickListener(this);
                btnBringInfo.setOnClickListener(this);
                presenter = new StudentDataPresenter(this);
                // Show the button text as written, without all-caps transformation
                btnShowAttendance.setTransformationMethod(null);
                //Class Level Attributes
                loginResponse = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
                //Month change listener
                calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
                        if (networkHelper.isNetworkConnected()) {
                            if (spiViewAttClass.getText().toString().trim().equals("")) {
                                CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_class_found),
                                        Snackbar.LENGTH_SHORT);
                            } else if (!spiViewAttMonthlyStudentList.getText().toString().trim().equals("")) {
                                // The text in both fields is only ever set from keys of these
                                // maps, so the lookups find an entry; any other text would unbox
                                // null and throw.
                                selectedClassId = classIdMap.get(spiViewAttClass.getText().toString());
                                int studentId = studentIdMap.get(spiViewAttMonthlyStudentList.getText().toString());
                                // The month is treated as zero-based and sent one higher with no
                                // zero padding: a getMonth() of 2 is sent as "3".
                                String month = String.valueOf(calendarDay.getMonth() + 1);
                                String year = String.valueOf(calendarDay.getYear());
                                presenter.saveSummary(studentId, selectedClassId, month, year);
                            } else {
                                CommonUtils.showSnackbar(rlFacultyAttendanceView,
                                        getString(R.string.error_no_student_found), Snackbar.LENGTH_SHORT);
                            }
                        } else {
                            CommonUtils.showNoInternetDialog(getActivity(), getString(R.string.no_internet_connection_title),
                                    getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                                        @Override
                                        public void onDialog(Dialog dialog) {
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }
                });
            }
        }
        return rootView;
    }

    /**
     * Show attendance into list view with Adapter
     * and Also creates calendar days.
     */
    @Override
    public void onAttendanceLoaded(final List<AttendanceRecord> attendanceRecord) {
        // Old decorators and adapter are cleared first, so an empty or null reply leaves no marks
        // from the previous month.
        this.attendanceRecords = attendanceRecord;
        calendarView.removeDecorators();
        lvMonthlyAttendance.setAdapter(null);
        // A null reply shows an alert dialog, while an empty list only shows a snackbar.
        if (attendanceRecord != null) {
            if (attendanceRecord.size() == 0) {
                CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_attendance_not_found),
                        Snackbar.LENGTH_SHORT);
            } else {
                //Listview Population
                AttendanceListAdapter adapter = new AttendanceListAdapter(appContext, attendanceRecord);
                lvMonthlyAttendance.setAdapter(adapter);
                //Calendar View Population
                List<ArrayList<CalendarDay>> dates = groupByStatus(attendanceRecord);
                // Mapping: present is green, absent red, NA black (white circle drawable), HD
                // yellow, leave blue (orange circle drawable), POD cyan.
                try {
                    // Each colour must equal one of the Color constants tested in
                    // StatusDecorator. Any other value leaves that decorator without a drawable.
                    calendarView.addDecorator(new StatusDecorator(Color.GREEN, dates.get(0),
                            getActivity()));
                    calendarView.addDecorator(new StatusDecorator(Color.RED, dates.get(1),
                            getActivity()));
                    calendarView.addDecorator(new StatusDecorator(Color.BLACK, dates.get(2),
                            getActivity()));
                    calendarView.addDecorator(new StatusDecorator(Color.YELLOW, dates.get(3),
                            getActivity()));
                    calendarView.addDecorator(new StatusDecorator(Color.BLUE, dates.get(4),
                            getActivity()));
                    calendarView.addDecorator(new StatusDecorator(Color.CYAN, dates.get(5),
                            getActivity()));
                } catch (Exception e) {
                }
            }
        } else {
            CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_attendance_not_found), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Get called when view refresh and visible. Set
     * user data like classes and sessionId.
     */
    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        // Runs on every show, so each time the class list is rebuilt and the first class is
        // selected and requested again.
        if (isVisibleToUser) {
            if (loginResponse != null) {
                sessionInfo = loginResponse.getUserInfo();
                if (sessionInfo != null) {
                    // The school id becomes sessionId, which reloadAttendance sends to
                    // requestRecords.
                    sessionId = sessionInfo.getSchoolId();
                }
                if (loginResponse.getFacultyAllotedClasses() != null)
                    setClassList(loginResponse.getFacultyAllotedClasses());
            }
        }
        super.setMenuVisibility(isVisibleToUser);
    }

    @Override
    public void onValueChanged(String value, int position) {
        // position is the tag given to showClassList in onClick: 0 for the class list, 1 for the
        // student list.
        switch (position) {
            case 0:
                spiViewAttClass.setText(value);
                // A new class reloads the records for today, which sets the student side in motion
                // again.
                reloadAttendance();
                break;
            case 1:
                spiViewAttMonthlyStudentList.setText(value);
                loadMonthAttendance();
                break;
            default:
                break;
        }
    }

    @Override
    public void hideProgress() {
        // The bound views are null before binding and after unbind, so both progress methods check
        // first.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            llProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        // The views are hidden first and then shown, so the net result is a visible progress bar.
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            llProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void setClassList(List<ClassSection> objClass) {
        // A new map is built on every call, so classes from an earlier call do not remain.
        classIdMap = new LinkedHashMap<>();
        for (ClassSection data : objClass) {
            //Classes without a division are reported and skipped
            if (data.getDivId() == 0) {
                CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_class_not_found),
                        Snackbar.LENGTH_SHORT);
                continue;
            }
            classIdMap.put(data.getClassName(), data.getDivId());
        }
        if (classIdMap.size() > 0) {
            // The first entry of the map becomes the shown class, and its attendance is requested
            // at once.
            String firstClass = classIdMap.keySet().iterator().next();
            // The first key is null only if a class with a null name was put in the map.
            if (firstClass != null) {
                spiViewAttClass.setText(firstClass);
                reloadAttendance();
            }
        }
    }

    //Reset the attendance if anything changes
    private void reloadAttendance() {
        // Clears the list before the request so rows of the previous class are not shown
        // meanwhile.
        lvMonthlyAttendance.setAdapter(null);
        if (networkHelper.isNetworkConnected()) {
            Date date = new Date();
            // Today's date as four-digit year, two-digit month and two-digit day joined by
            // hyphens, in the device's default locale.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // The class id comes from the shown text, so spiViewAttClass must already hold a key
            // of classIdMap.
            selectedClassId = classIdMap.get(spiViewAttClass.getText().toString());
            presenter.requestRecords(sessionId, selectedClassId, df.format(date));
        } else {
            CommonUtils.showNoInternetDialog(getActivity(), getString(R.string.no_internet_connection_title),
                    getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Requests the selected student's summary for the month shown on the calendar; an empty class
     * field is reported before the student field.
     */
    public void loadMonthAttendance() {
        if (networkHelper.isNetworkConnected()) {
            if (spiViewAttClass.getText().toString().trim().equals("")) {
                CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.title_select_class),
                        Snackbar.LENGTH_SHORT);
            } else if (!spiViewAttMonthlyStudentList.getText().toString().trim().equals("")) {
                selectedClassId = classIdMap.get(spiViewAttClass.getText().toString());
                int studentId = studentIdMap.get(spiViewAttMonthlyStudentList.getText().toString());
                // Month and year are read from the calendar page, not from the unused month and
                // year spinners.
                Date printStringDate = calendarView.getCurrentDate().getDate();
                Calendar pcal = Calendar.getInstance();
                pcal.setTime(printStringDate);
                int pmonth = pcal.get(Calendar.MONTH);
                int pyear = pcal.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added: a MONTH of 0 is sent as "1".
                presenter.saveSummary(studentId, selectedClassId, Integer.toString(pmonth + 1), Integer.toString(pyear));
            } else {
                CommonUtils.showSnackbar(rlFacultyAttendanceView,
                        getString(R.string.hint_select_student), Snackbar.LENGTH_SHORT);
            }
        } else {
            CommonUtils.showNoInternetDialog(getActivity(), getString(R.string.no_internet_connection_title),
                    getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onSubjectsLoaded(FacultySubjectList serverMessage) {
    }

    @Override
    public void onStudentsLoaded(JSONArray studentArray) {
        // The map is replaced before any checks, so an empty reply leaves an empty map and the
        // student picker opens with no names instead of an alert.
        studentIdMap = new LinkedHashMap<>();
        if (studentArray.length() > 0) {
            try {
                JSONObject jsonData = studentArray.getJSONObject(0);
                // Only the first element is checked; a null StudName there is taken to mean the
                // class has no students.
                if (jsonData.isNull("StudName")) {
                    CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_student_found), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    spiViewAttMonthlyStudentList.setEnabled(false);
                    spiViewAttMonthlyStudentList.setText("");
                } else {
                    spiViewAttMonthlyStudentList.setEnabled(true);
                    for (int i = 0; i < studentArray.length(); i++) {
                        jsonData = studentArray.getJSONObject(i);
                        // A missing StudName gives "" and a missing StudID gives 0; a repeated
                        // name keeps the later id.
                        studentIdMap.put(jsonData.optString("StudName"), jsonData.optInt("StudID"));
                    }
                    if (studentIdMap.size() > 0) {
                        jsonData = studentArray.getJSONObject(0);
                        // The first student becomes the selection and that student's month is
                        // requested at once.
                        spiViewAttMonthlyStudentList.setText(jsonData.optString("StudName"));
                        loadMonthAttendance();
                    }
                }
            } catch (JSONException e) {
                // A JSONException leaves the map holding only the students read before it.
                e.printStackTrace();
            }
        } else {
            CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_student_found), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            spiViewAttMonthlyStudentList.setEnabled(false);
            spiViewAttMonthlyStudentList.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        ClassListDialogFragment classList;
        switch (view.getId()) {
            case R.id.spi_view_att_class:
                // A null map means setClassList has not run, so there are no classes to pick from.
                if (classIdMap != null) {
                    classList = new ClassListDialogFragment();
                    // Tag 0 routes the pick back to onValueChanged as a class change.
                    classList.showClassList(getFragmentManager(),
                            new ArrayList<>(classIdMap.keySet()), 0,
                            getString(R.string.title_select_class), CheckAttendanceFacultyMonthlyFragment.this);
                } else {
                    CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_class_not_assign),
                            true, new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            case R.id.spi_view_att_stud_list:
                if (studentIdMap != null) {
                    classList = new ClassListDialogFragment();
                    // Tag 1 routes the pick back to onValueChanged as a student change.
                    classList.showClassList(getFragmentManager(),
                            new ArrayList<>(studentIdMap.keySet()), 1,
                            getString(R.string.hint_select_student), CheckAttendanceFacultyMonthlyFragment.this);
                } else {
                    CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_please_select_class),
                            true, new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            case R.id.btn_show_attendance:
                // Same flow as loadMonthAttendance, with the same check order and lookups.
                if (networkHelper.isNetworkConnected()) {
                    if (spiViewAttClass.getText().toString().trim().equals("")) {
                        CommonUtils.showSnackbar(rlFacultyAttendanceView,
                                getString(R.string.title_select_class), Snackbar.LENGTH_SHORT);
                    } else if (!spiViewAttMonthlyStudentList.getText().toString().trim().equals("")) {
                        selectedClassId = classIdMap.get(spiViewAttClass.getText().toString());
                        int studentId = studentIdMap.get(spiViewAttMonthlyStudentList.getText().toString());
                        Date printStringDate = calendarView.getCurrentDate().getDate();
                        Calendar pcal = Calendar.getInstance();
                        pcal.setTime(printStringDate);
                        int pmonth = pcal.get(Calendar.MONTH);
                        int pyear = pcal.get(Calendar.YEAR);
                        presenter.saveSummary(studentId, selectedClassId, Integer.toString(pmonth + 1), Integer.toString(pyear));
                    } else {
                        CommonUtils.showSnackbar(rlFacultyAttendanceView,
                                getString(R.string.hint_select_student), Snackbar.LENGTH_SHORT);
                    }
                } else {
                    CommonUtils.showNoInternetDialog(getActivity(), getString(R.string.no_internet_connection_title),
                            getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            case R.id.btn_bring_info:
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                InfoHolderFragment infoHolderFragment = new InfoHolderFragment();
                AnimationSet animSet = new AnimationSet(true);
                animSet.setInterpolator(new DecelerateInterpolator());
                // Fill-after keeps the icon at the final angle when the animation ends.
                animSet.setFillAfter(true);
                animSet.setFillEnabled(true);
                // Closed: the icon turns from -180 to 0 degrees and InfoHolderFragment goes into
                // info_holder; open: the icon turns back and the fragment in info_holder is
                // removed.
                if (!infoExpanded) {
                    final RotateAnimation animRotate = new RotateAnimation(-180.0f, 0.0f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    // Both rotations last 1500 milliseconds, turning about the icon's centre.
                    animRotate.setDuration(1500);
                    animRotate.setFillAfter(true);
                    animSet.addAnimation(animRotate);
                    btnBringInfo.startAnimation(animSet);
                    infoExpanded = true;
                    fragmentTransaction.replace(R.id.info_holder, infoHolderFragment, "INFO_FRAG");
                } else {
                    final RotateAnimation animRotate = new RotateAnimation(0.0f, -180.0f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                    animRotate.setDuration(1500);
                    animRotate.setFillAfter(true);
                    animSet.addAnimation(animRotate);
                    btnBringInfo.startAnimation(animSet);
                    infoExpanded = false;
                    fragmentTransaction.remove(getActivity().getSupportFragmentManager().findFragmentById(R.id.info_holder));
                }
                fragmentTransaction.commit();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        parent.getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * Sub Class that will show different type of color on the calendar
     */
    public class StatusDecorator implements DayViewDecorator {
        /**
         * The days are copied into a HashSet so shouldDecorate, asked once per shown day, is a set
         * lookup.
         */
        private HashSet<CalendarDay> dates;
        private int color;
        int textColor;
        private Drawable drawable;

        StatusDecorator(int color, Collection<CalendarDay> dates, Context mContext) {
            this.color = color;
            this.dates = new HashSet<>(dates);
            // The colour only chooses the drawable; the text colour is black in every branch.
            if (color == Color.GREEN) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.green_circle);
                textColor = Color.BLACK;
            } else if (color == Color.RED) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.red_circle);
                textColor = Color.BLACK;
            } else if (color == Color.BLACK) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.white_circle);
                textColor = Color.BLACK;
            } else if (color == Color.YELLOW) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.yellow_circle);
                textColor = Color.BLACK;
            } else if (color == Color.BLUE) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.orange_circle);
                textColor = Color.BLACK;
            } else if (color == Color.CYAN) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.cyan_circle);
                textColor = Color.BLACK;
            }
        }

        @Override
        public void decorate(DayViewFacade view) {
            // Applied only to days for which shouldDecorate returned true.
            view.addSpan(new ForegroundColorSpan(textColor));
            view.setBackgroundDrawable(drawable);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Matches by CalendarDay equality, so the day, month and year must all agree.
            return dates.contains(day);
        }
    }

    /**
     * Groups record dates by status code into the six lists that onAttendanceLoaded colours.
     */
    private List<ArrayList<CalendarDay>> groupByStatus(List<AttendanceRecord> attendanceList) {
        List<ArrayList<CalendarDay>> dates = new ArrayList<ArrayList<CalendarDay>>();
        ArrayList<CalendarDay> presentDates = new ArrayList<CalendarDay>();
        ArrayList<CalendarDay> absentDates = new ArrayList<CalendarDay>();
        ArrayList<CalendarDay> naDates = new ArrayList<CalendarDay>();
        ArrayList<CalendarDay> hdDates = new ArrayList<CalendarDay>();
        ArrayList<CalendarDay> leaveDates = new ArrayList<CalendarDay>();
        ArrayList<CalendarDay> podDates = new ArrayList<CalendarDay>();
        Date date;
        CalendarDay day;
        Calendar calendar;

        for (int i = 0; i < attendanceList.size(); i++) {
            try {
                // Dates must be day/month/year with slashes; a record that fails to parse is
                // logged and skipped.
                date = new SimpleDateFormat("dd/MM/yyyy").parse(attendanceList.get(i).getAttendanceDate());
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                day = CalendarDay.from(calendar);
                // Codes are trimmed and compared case-sensitively; any other code puts the day in
                // no list.
                if (attendanceList.get(i).getAttendanceStatus().trim().equals("P")) {
                    presentDates.add(day);
                } else if (attendanceList.get(i).getAttendanceStatus().trim().equals("A")) {
                    absentDates.add(day);
                } else if (attendanceList.get(i).getAttendanceStatus().trim().equals("NA")) {
                    naDates.add(day);
                } else if (attendanceList.get(i).getAttendanceStatus().trim().equals("L")) {
                    leaveDates.add(day);
                } else if (attendanceList.get(i).getAttendanceStatus().trim().equals("HD")) {
                    hdDates.add(day);
                } else if (attendanceList.get(i).getAttendanceStatus().trim().equals("POD")) {
                    podDates.add(day);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The order of these adds fixes the index: HD is index 3 and leave index 4, whatever order
        // the codes are tested in.
        dates.add(presentDates);
        dates.add(absentDates);
        dates.add(naDates);
        dates.add(hdDates);
        dates.add(leaveDates);
        dates.add(podDates);
        return dates;
    }
}
