/*
 * Lets a faculty user pick a class, a student and a subject, then shows that student's attendance
 * for one month as a list and as colored circles on a calendar. onCreateView builds the screen
 * once, reads the login data passed in the arguments, and may ask the presenter for data.
 * Presenter callbacks fill the lookup maps (classByName, subjectsByClass, studentIds) that the
 * pickers and request builders read later, so the class must be chosen before students or subjects
 * can be resolved. Picker dialogs report choices back through onValueChanged. Each request ends in
 * onAttendanceLoaded, which fills the list and redraws the calendar decorators.
 */
package viewImpl.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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

import app.network.StudentDataPresenter;
import app.registration.AttendanceView;
import app.ValueListener;
import model.CommonUtils;
import model.value.AttendanceRecord;
import model.value.ClassSection;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.FacultySubjectInfo;
import model.value.FacultySubjectList;
import model.value.ProgressDialogFragment;
import model.value.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.AttendanceListAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

/**
 * Acts as the presenter's view, the listener for its own buttons and text fields, and the receiver
 * of picker dialog results, so this one object is passed to each of them.
 */
@Deprecated
public class ViewAttendanceBySubject extends Fragment implements AttendanceView,
        AdapterView.OnItemSelectedListener, View.OnClickListener, ValueListener {

    //Fragment reference
    private View rootView;

    //app context
    private Context appContext;

    //Progress Dialog
    private ProgressDialogFragment helper;

    //check internet connection
    private DeviceInfo connectionChecker;

    //Presenter
    private StudentDataPresenter presenter;

    /**
     * ButterKnife fills these fields in onCreateView, so they are null until the first view
     * creation finishes.
     */
    @BindView(R.id.spi_view_att_class)
    TextView spiViewAttClass;
    @BindView(R.id.spi_view_att_stud_list)
    TextView spiViewAttMonthlyStudentList;
    @BindView(R.id.btn_show_attendance)
    Button btnShowAttendance;
    @BindView(R.id.lv_view_attendance)
    ListView lvMonthlyAttendance;
    @BindView(R.id.spi_view_att_month_list)
    Spinner spiViewAttMonthList;
    @BindView(R.id.spi_view_att_year_list)
    Spinner spiViewAttYearList;
    @BindView(R.id.rl_faculty_attendance_view)
    RelativeLayout rlFacultyAttendanceView;
    @BindView(R.id.spi_subject)
    TextView spiSubject;
    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    /**
     * Container into which the info panel fragment is placed or from which it is removed by the
     * info button.
     */
    @BindView(R.id.info_holder)
    LinearLayout infoHolderLayout;
    @BindView(R.id.btn_bring_info)
    ImageView btnBringInfo;

    //student Ids
    private LinkedHashMap<String, Integer> studentIds;

    //class Ids
    private LinkedHashMap<String, Integer> classIds;

    //attendance records
    private List<AttendanceRecord> attendanceRecords;

    //Subjects by Class
    private LinkedHashMap<String, List<FacultySubjectInfo>> subjectsByClass;

    //Subject codes
    private LinkedHashMap<String, String> subjectCodes;

    //Teacher Info by class Name
    private LinkedHashMap<String, FacultySubjectInfo> classByName;

    //initialization flag
    private boolean initialized = false;

    /**
     * Internal utility variables
     */
    private int selectedClassId = 0;
    /**
     * Tracks whether the info panel is currently shown; each info button tap flips it and chooses
     * the rotation direction.
     */
    private boolean infoExpanded = false;

    /**
     * Requests records for the selected class using today's date in year-month-day form. If the
     * class text is not a key of classByName, selectedClassId keeps its previous value, which
     * starts at 0. The list adapter is cleared first, so stale rows are gone even when the request
     * is not sent.
     */
    private void loadAttendance() {
        lvMonthlyAttendance.setAdapter(null);
        if (connectionChecker.isNetworkConnected()) {
            Date currentDate = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            FacultySubjectInfo subjectInfo = classByName.get(spiViewAttClass.getText().toString());
            if (subjectInfo != null)
                selectedClassId = Integer.parseInt(subjectInfo.getDivId());
            presenter.requestRecords(facultyId, selectedClassId, format.format(currentDate));
        } else {
            CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_internet),
                    Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Rebuilds subjectCodes from the subjects of the chosen class and opens a picker whose code 3
     * sends the pick to onValueChanged. It needs subjectsByClass to already hold the class text as
     * a key. Two subjects with the same name keep only the later id.
     */
    private void showSubjectPicker() {
        if (!spiViewAttClass.getText().toString().trim().equals("")) {
            subjectCodes = new LinkedHashMap<>();
            for (FacultySubjectInfo si :
                    subjectsByClass.get(spiViewAttClass.getText().toString().trim())) {
                subjectCodes.put(si.getSubjectName(), si.getSubjectId());
            }
            ClassListDialogFragment dialogFragment = new ClassListDialogFragment();
            dialogFragment.showClassList(getFragmentManager(), new ArrayList<>(subjectCodes.keySet()),
                    3, getString(R.string.hint_select_subject), ViewAttendanceBySubject.this);
        }
    }

    /**
     * Taken from the session's school id in onCreateView and sent with each loadAttendance
     * request; stays 0 if the login data has no session.
     */
    private int facultyId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views, listeners and the presenter are set up only on the first call for this instance.
        // A later call returns the rootView already held.
        if (savedInstanceState == null || !initialized) {
            // The inner flag check keeps a second call, for example with a null
            // savedInstanceState, from binding views and adding listeners again.
            if (!initialized) {
                initialized = true;
                MyApplication.getInstance().trackScreen("Change Attendance - Faculty");
                rootView = inflater.inflate(R.layout.fragment_view_attendance_by_subject, container, false);
                ButterKnife.bind(this, rootView);
                appContext = requireActivity().getApplicationContext();
                connectionChecker = new DeviceInfo(appContext);
                helper = new ProgressDialogFragment();
                spiViewAttClass.setOnClickListener(this);
                spiViewAttMonthlyStudentList.setOnClickListener(this);
                spiSubject.setOnClickListener(this);
                btnShowAttendance.setOnClickListener(this);
                btnBringInfo.setOnClickListener(this);
                presenter = new StudentDataPresenter(this);
                // Clearing the transformation method shows the button label exactly as written
                // instead of in the theme's forced case.
                btnShowAttendance.setTransformationMethod(null);
                UserSession session = null;
                // Requires the fragment to have been created with arguments holding a FacultyData
                // under this key; a missing entry skips the session and class setup below.
                FacultyData loginData = (FacultyData) getArguments()
                        .getSerializable("BUNDLE_LOGIN_RESPONSE");
                if (loginData != null) {
                    session = loginData.getUserInfo();
                    if (session != null) {
                        facultyId = session.getSchoolId();
                    }
                    if (loginData.getFacultyAllotedClasses() != null) {
                        storeClassIds(loginData.getFacultyAllotedClasses());
                    }
                }
                // The presenter call is made only for user types 2 and 3, with every session field
                // converted to a string.
                if (session != null && (session.getUaType() == 2 || session.getUaType() == 3))
                    presenter.sendRecord(String.valueOf(session.getSchoolId()),
                            String.valueOf(session.getRegId()),
                            String.valueOf(session.getSessionId()),
                            String.valueOf(session.getUaType()));

                //Calendar change listener
                calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                        // Each check is done in order, network, then class, then student and
                        // subject, and the first one that fails shows its snackbar and stops the
                        // request.
                        if (connectionChecker.isNetworkConnected()) {
                            if (!spiViewAttClass.getText().toString().trim().equals("")) {
                                if (!spiViewAttMonthlyStudentList.getText().toString().trim().equals("") &&
                                        !spiSubject.getText().toString().trim().equals("")) {
                                    FacultySubjectInfo subjectInfo = classByName.get(spiViewAttClass.getText().toString());
                                    selectedClassId = Integer.parseInt(subjectInfo.getDivId());
                                    int stId = studentIds.get(spiViewAttMonthlyStudentList.getText().toString());
                                    // One is added before sending, matching the month conversion
                                    // done for the show attendance button.
                                    int month = date.getMonth() + 1;
                                    int year = date.getYear();
                                    String subjectCode = subjectCodes.get(spiSubject.getText().toString().trim());
                                    presenter.saveRecords(stId, selectedClassId,
                                            String.valueOf(month), String.valueOf(year), subjectCode);
                                } else {
                                    CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_student_found),
                                            Snackbar.LENGTH_SHORT);
                                }
                            } else {
                                CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_class_found),
                                        Snackbar.LENGTH_SHORT);
                            }
                        } else {
                            CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_internet),
                                    Snackbar.LENGTH_SHORT);
                        }
                    }
                });
            }
        }
        return rootView;
    }

    /**
     * Any non-null list replaces attendanceRecords, even an empty one. The list and calendar are
     * refreshed only when the first record has a date; otherwise the not found snackbar is shown.
     */
    @Override
    public void onAttendanceLoaded(List<AttendanceRecord> records) {
        if (records != null) {
            attendanceRecords = records;
        }
        if (records != null && !records.isEmpty() && records.get(0).getAttendanceDate() != null) {
            AttendanceListAdapter attendanceListAdapter = new AttendanceListAdapter(appContext, records);
            lvMonthlyAttendance.setAdapter(attendanceListAdapter);

            //calendar decorator operation

            List<ArrayList<CalendarDay>> dateGroups = groupDatesByStatus(records);

            // Old decorators are removed first so circles from an earlier month or student do not
            // stay. Each group index matches the order groupDatesByStatus builds: present, absent,
            // not applicable, blank, leave, POD. Any exception here is swallowed, so the list
            // above still shows without circles.
            try {
                //add decorator
                calendarView.removeDecorators();
                calendarView.addDecorator(new StatusDecorator(Color.GREEN, //present
                        dateGroups.get(0), requireActivity()));
                calendarView.addDecorator(new StatusDecorator(Color.RED, //absent
                        dateGroups.get(1), requireActivity()));
                calendarView.addDecorator(new StatusDecorator(Color.BLACK, //not applicable
                        dateGroups.get(2), requireActivity()));
                calendarView.addDecorator(new StatusDecorator(Color.YELLOW, //blank cell
                        dateGroups.get(3), requireActivity()));
                calendarView.addDecorator(new StatusDecorator(Color.BLUE, //on leave
                        dateGroups.get(4), requireActivity()));
                calendarView.addDecorator(new StatusDecorator(Color.CYAN, //POD
                        dateGroups.get(5), requireActivity()));
            } catch (Exception ignored) {
            }

        } else {
            CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_attendance_not_found),
                    Snackbar.LENGTH_SHORT);
        }
    }


    /**
     * progressBar is checked because the presenter may call this before onCreateView has bound the
     * views; llProgressBar is bound at the same time, so it is not checked separately.
     */
    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            llProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Both views end visible. The first block hides them, and the second shows them again whenever
     * progressBar is bound.
     */
    @Override
    public void showProgress() {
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

    /**
     * Builds a class name to division id map. Each entry with division id 0 is left out and shows
     * its own snackbar, so several such entries show several snackbars. A repeated class name
     * keeps the later id.
     */
    public void storeClassIds(List<ClassSection> data) {
        classIds = new LinkedHashMap<>();
        for (ClassSection sectionInfo : data) {
            if (sectionInfo.getDivId() == 0) {
                CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_class_not_found),
                        Snackbar.LENGTH_SHORT);
            } else {
                classIds.put(sectionInfo.getClassName(), sectionInfo.getDivId());
            }
        }
    }

    /**
     * Replaces both maps on each call. classByName keeps only the last subject seen for a class
     * name, which is what loadAttendance and the show button use for the division id.
     * subjectsByClass keeps every subject for that class in arrival order. For example, two
     * subjects for one class leave one entry in classByName and a two-item list in
     * subjectsByClass.
     */
    @Override
    public void onSubjectsLoaded(FacultySubjectList subjectList) {
        classByName = new LinkedHashMap<>();
        subjectsByClass = new LinkedHashMap<>();
        for (FacultySubjectInfo subjectInfo :
                subjectList.getFacultySubjects()) {
            classByName.put(subjectInfo.getClassName(), subjectInfo);

            List<FacultySubjectInfo> subjectInfos = subjectsByClass.get(subjectInfo.getClassName());
            if (subjectInfos == null)
                subjectInfos = new ArrayList<>();
            subjectInfos.add(subjectInfo);
            subjectsByClass.put(subjectInfo.getClassName(), subjectInfos);
        }
    }

    /**
     * An empty array, or a first entry with a null StudName, means no students: the student field
     * is disabled and the snackbar is shown. Otherwise each entry maps name to id, where a missing
     * id becomes 0 and a repeated name keeps the later id. A picker then opens with code 1.
     */
    @Override
    public void onStudentsLoaded(JSONArray studentList) {
        studentIds = new LinkedHashMap<>();
        if (studentList.length() > 0) {
            try {
                // Only the first entry is checked, so later entries with a null name are still
                // added under the name that optString returns.
                if (studentList.getJSONObject(0).isNull("StudName")) {
                    CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_student_found),
                            Snackbar.LENGTH_SHORT);
                    spiViewAttMonthlyStudentList.setEnabled(false);
                    spiViewAttMonthlyStudentList.setText("");
                } else {
                    spiViewAttMonthlyStudentList.setEnabled(true);
                    for (int i = 0; i < studentList.length(); i++) {
                        JSONObject object = studentList.getJSONObject(i);
                        studentIds.put(object.optString("StudName"), object.optInt("StudID"));

                    }
                    //show list to select
                    ClassListDialogFragment dialogFragment = new ClassListDialogFragment();
                    dialogFragment.showClassList(getFragmentManager(), new ArrayList<>(studentIds.keySet()), 1,
                            getString(R.string.title_select_class), ViewAttendanceBySubject.this);

                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        } else {
            CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_student_found),
                    Snackbar.LENGTH_SHORT);
            spiViewAttMonthlyStudentList.setEnabled(false);
        }
    }

    /**
     * The codes match the ones passed to showClassList: 0 for the class picker, 1 for the student
     * picker and 3 for the subject picker. Only a class change starts a new load; the student and
     * subject picks just fill their fields for the show button.
     */
    @Override
    public void onValueChanged(String value, int codeFor) {
        switch (codeFor) {
            case 0:
                spiViewAttClass.setText(value);
                loadAttendance();
                break;
            case 1:
                spiViewAttMonthlyStudentList.setText(value);
                break;
            case 3:
                spiSubject.setText(value);
                break;
            default:
                break;
        }
    }

    /**
     * Routes taps on the three picker fields, the show button and the info button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.spi_view_att_class:
                // The class picker opens only after onSubjectsLoaded has filled classByName;
                // before that the tap does nothing.
                if (classByName != null) {
                    ClassListDialogFragment dialogFragment = new ClassListDialogFragment();
                    dialogFragment.showClassList(getFragmentManager(), new ArrayList<>(classByName.keySet()), 0,
                            getString(R.string.title_select_class), ViewAttendanceBySubject.this);
                }
                break;
            // Tapping the student field reloads attendance for the chosen class rather than
            // opening a picker here.
            case R.id.spi_view_att_stud_list:
                if (classByName != null) {
                    if (!spiViewAttClass.getText().toString().trim().equals(""))
                        loadAttendance();
                }
                break;
            // Builds the same request as the calendar month listener, but reads the month shown on
            // the calendar.
            case R.id.btn_show_attendance:
                if (connectionChecker.isNetworkConnected()) {
                    if (!spiViewAttClass.getText().toString().trim().equals("")) {
                        if (!spiViewAttMonthlyStudentList.getText().toString().trim().equals("") &&
                                !spiSubject.getText().toString().trim().equals("")) {
                            FacultySubjectInfo subjectInfo = classByName.get(spiViewAttClass.getText().toString());
                            selectedClassId = Integer.parseInt(subjectInfo.getDivId());
                            // studentIds must hold the displayed name; the map value is unboxed
                            // into an int.
                            int stId = studentIds.get(spiViewAttMonthlyStudentList.getText().toString());
                            Date date = calendarView.getCurrentDate().getDate();
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            // Calendar.MONTH counts from 0, so the month + 1 below turns a
                            // calendar showing March from 2 into "3".
                            int month = cal.get(Calendar.MONTH);
                            int year = cal.get(Calendar.YEAR);
                            String subjectCode = subjectCodes.get(spiSubject.getText().toString().trim());
                            presenter.saveRecords(stId, selectedClassId, Integer.toString(month + 1),
                                    Integer.toString(year), subjectCode);
                        } else {
                            CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_student_found)
                                    , Snackbar.LENGTH_SHORT);
                        }
                    } else {
                        CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_no_class_found),
                                Snackbar.LENGTH_SHORT);
                    }
                } else {
                    CommonUtils.showSnackbar(rlFacultyAttendanceView, getString(R.string.error_internet),
                            Snackbar.LENGTH_SHORT);
                }
                break;
            case R.id.spi_subject:
                showSubjectPicker();
                break;

            //show/ hide information panel
            case R.id.btn_bring_info:
                // Toggles the info panel. Expanding turns the button from -180 to 0 degrees and
                // places a new InfoHolderFragment in info_holder; collapsing turns it back to -180
                // and removes the fragment found in that container. The 1500 ms rotation keeps its
                // final angle because fill after is set on both the animation and the set.
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                InfoHolderFragment fragment = new InfoHolderFragment();
                AnimationSet as = new AnimationSet(true);
                as.setInterpolator(new DecelerateInterpolator());
                as.setFillAfter(true);
                as.setFillEnabled(true);
                if (!infoExpanded) {
                    RotateAnimation rotateAnimation = new RotateAnimation(-180, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(1500);
                    rotateAnimation.setFillAfter(true);
                    as.addAnimation(rotateAnimation);
                    btnBringInfo.startAnimation(as);
                    infoExpanded = true;
                    transaction.replace(R.id.info_holder, fragment, "INFO_FRAG");
                } else {
                    RotateAnimation rotateAnimation = new RotateAnimation(0, -180f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(1500);
                    rotateAnimation.setFillAfter(true);
                    as.addAnimation(rotateAnimation);
                    btnBringInfo.startAnimation(as);
                    infoExpanded = false;
                    // The fragment to remove is found through the activity's support fragment
                    // manager, while the transaction comes from getFragmentManager.
                    transaction.remove(requireActivity().getSupportFragmentManager()
                            .findFragmentById(R.id.info_holder));
                }
                transaction.commit();
                break;
            default:
                break;
        }
    }

    //Utility methods

    @SuppressLint("SimpleDateFormat")
    private List<ArrayList<CalendarDay>> groupDatesByStatus(List<AttendanceRecord> records) {
        // Returns six lists in a fixed order that onAttendanceLoaded reads by index, so adding or
        // reordering groups means changing both places.
        List<ArrayList<CalendarDay>> component = new ArrayList<>();

        ArrayList<CalendarDay> presentDates = new ArrayList<>();
        ArrayList<CalendarDay> absentDates = new ArrayList<>();
        ArrayList<CalendarDay> NADates = new ArrayList<>();
        ArrayList<CalendarDay> blankDates = new ArrayList<>();
        ArrayList<CalendarDay> leaveDates = new ArrayList<>();
        ArrayList<CalendarDay> PODates = new ArrayList<>();

        for (int i = 0; i < records.size(); i++) {
            try {
                // Dates must be day/month/year with slashes; a date that fails to parse is printed
                // and that record is skipped.
                String dateString = records.get(i).getAttendanceDate();
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                Date date = formatter.parse(dateString);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                CalendarDay day = CalendarDay.from(calendar);
                // Statuses are compared after trimming. A status other than P, A, NA, POD or L
                // adds the day to no group, so that day gets no circle.
                if (records.get(i).getAttendanceStatus().trim().equals("P")) {
                    presentDates.add(day);
                } else if (records.get(i).getAttendanceStatus().trim().equals("A")) {
                    absentDates.add(day);
                } else if (records.get(i).getAttendanceStatus().trim().equals("NA")) {
                    NADates.add(day);
                } else if (records.get(i).getAttendanceStatus().trim().equals("POD")) {
                    PODates.add(day);
                } else if (records.get(i).getAttendanceStatus().trim().equals("L")) {
                    leaveDates.add(day);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        component.add(presentDates);
        component.add(absentDates);
        component.add(NADates);
        component.add(blankDates);
        component.add(leaveDates);
        component.add(PODates);
        return component;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Decorator using calendar view
     */
    public class StatusDecorator implements DayViewDecorator {

        private Drawable circle;
        private int color;
        int textColor;
        private HashSet<CalendarDay> dates;

        /**
         * Chooses the circle drawable from the color constant. Every branch shown sets the text
         * color to black; a color not listed leaves circle null and textColor 0. The dates are
         * copied into a HashSet so that shouldDecorate, which runs for each visible day, is a hash
         * lookup.
         */
        StatusDecorator(int color, Collection<CalendarDay> dates, Context context) {
            this.color = color;
            this.dates = new HashSet<>(dates);
            if (color == Color.GREEN) {
                circle = ContextCompat.getDrawable(context, R.drawable.green_circle);
                textColor = Color.BLACK;
            } else if (color == Color.RED) {
                circle = ContextCompat.getDrawable(context, R.drawable.red_circle);
                textColor = Color.BLACK;
            } else if (color == Color.BLACK) {
                circle = ContextCompat.getDrawable(context, R.drawable.white_circle);
                textColor = color;
            } else if (color == Color.YELLOW) {
                circle = ContextCompat.getDrawable(context, R.drawable.yellow_circle);
                textColor = Color.BLACK;
            } else if (color == Color.BLUE) {
                circle = ContextCompat.getDrawable(context, R.drawable.orange_circle);
                textColor = Color.BLACK;
            } else if (color == Color.CYAN) {
                circle = ContextCompat.getDrawable(context, R.drawable.cyan_circle);
                textColor = Color.BLACK;
            }
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // Every matching day gets the same text color span and circle background.
            view.addSpan(new ForegroundColorSpan(textColor));
            view.setBackgroundDrawable(circle);
        }
    }
}
