/*
 * Lets a faculty user pick a class, subject and date, load that day's attendance for the class,
 * submit the marks and then lock them. onCreateView wires the views and asks the presenter for the
 * faculty's data, and onClassesLoaded fills the class and subject maps that the picker dialogs
 * read. Each pick comes back through onValueChanged. The Show button calls loadStudents, and
 * onStudentsLoaded takes the lock flag, attendanceId and subjectId from the first row.
 * submitAttendance and the lock button then send those shared values back through the presenter.
 * The other callbacks update the status text and buttons.
 */
package viewImpl.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ValueListener;
import app.registration.StudentDetailView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import contract.data.AttendancePresenter;

import model.CommonUtils;
import model.value.AttendanceCount;
import model.value.AttendanceEntry;
import model.value.AttendanceRecord2;
import model.value.AttendanceRecord3;
import model.value.BaseResponse;
import model.value.ClassSection;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.FacultySubjectInfo;
import model.value.FacultySubjectList;
import model.value.ProgressDialogFragment;
import model.value.StudentDataResponse;
import model.value.UserSession;

import app.network.ExamPresenter;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.AttendanceEditAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

@Deprecated public class MarkAttendanceBySubject extends Fragment implements View.OnClickListener, StudentDetailView, AdapterView.OnItemSelectedListener, ValueListener {
    @BindView(R.id.spi_faculty_class) TextView   spiClassList;
    @BindView(R.id.spi_subject)       TextView   spiSubject;
    @BindView(R.id.btn_show_student)  Button     btnShowStudent;
    @BindView(R.id.btn_submit_lock)   Button     btnSubmitLock;
    @BindView(R.id.edt_date)          EditText   edtDate;
    @BindView(R.id.rec_attendance_mark)  RecyclerView recAttendanceMark;
    @BindView(R.id.rl_att_mark_title)    RelativeLayout rlAttMarkTitle;
    @BindView(R.id.vw_att_mark_title_above) View vwAttMarkTitleAbove;
    @BindView(R.id.vw_att_mark_title_below) View vwAttMarkTitleBelow;
    @BindView(R.id.btn_submit_attendance)   Button btnSubmitAttendance;
    @BindView(R.id.tv_mark_status)    TextView tvAttMarkStatus;
    @BindView(R.id.rl_attendance_mark) RelativeLayout rlAttendanceMark;
    /**
     * Set on the first onCreateView so that later calls return the existing rootView instead of
     * inflating and binding again.
     */
    private boolean                           isViewCreated = false;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private Calendar                           calendar;
    private Context                            appContext;
    /**
     * Class name to every subject row of that class, in arrival order, built by onClassesLoaded
     * and read by showSubjectPicker using the class field's text.
     */
    private LinkedHashMap<String, List<FacultySubjectInfo>> subjectsByClass;
    /**
     * Class name to division id, filled by showClasses only with entries whose division id is not
     * 0.
     */
    private LinkedHashMap<String, Integer> classIds;
    /**
     * Subject name to subject id for the class in the class field; rebuilt on each
     * showSubjectPicker call and read by onClick and buildAttendanceRecord using the subject
     * field's text.
     */
    private LinkedHashMap<String, String>  subjectIds;
    private AttendancePresenter            presenter;
    private FacultyData                    loginInfo;
    /**
     * Class name to one subject row of that class; a later row with the same class name replaces
     * the earlier one, so the last row wins. Its keys feed the class picker and its row supplies
     * classId.
     */
    private LinkedHashMap<String, FacultySubjectInfo> classesByName;
    private ProgressDialogFragment     loadingDialog;
    private DeviceInfo                 internetChecker;
    /**
     * Rows from the last onStudentsLoaded; submitAttendance reads each row's status letter from
     * here.
     */
    private List<AttendanceRecord3> students;
    private boolean                        isLocked        = false;
    /**
     * 0 until a record exists; set from the first student row or from a save response, and sent by
     * the lock button.
     */
    private int                            attendanceId    = 0;
    /**
     * Holds the session's school id and is sent as the school id of loads and saves.
     */
    private int                            teacherId       = 0;
    /**
     * Parsed from the first student row's class id and sent as the record's class id.
     */
    private int                            subjectId       = 0;
    /**
     * Division id of the chosen class, set when Show is pressed and sent as the record's division
     * id.
     */
    private int                            classId         = 0;
    private View                           rootView;
    /**
     * Tallies rebuilt from zero on each submitAttendance and copied into the record header; being
     * short, each counts correctly only up to 32767.
     */
    private short                          presentCount    = 0;
    private short                          absentCount     = 0;
    private short                          leaveCount      = 0;
    private short                          podCount        = 0;
    private CommonUtils                    utils;
    /**
     * Rows marked "A" in the last submit, listed in the confirmation dialog.
     */
    private LinkedList<AttendanceRecord3> absentStudents;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only once per instance. In every other case the current value of rootView is
        // returned as it stands.
        if (savedInstanceState == null || !isViewCreated) {
            if (!isViewCreated) {
                isViewCreated = true;
                AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                appCompatActivity.getSupportActionBar();
                rootView = inflater.inflate(R.layout.fragment_mark_attendance_subject, container, false);
                ButterKnife.bind(this, rootView);

                // The application context outlives the activity; later callbacks use it for
                // strings and the adapter.
                appContext = getActivity().getApplicationContext();
                internetChecker = new DeviceInfo(appContext);
                loadingDialog = new ProgressDialogFragment();
                calendar = Calendar.getInstance();
                utils = new CommonUtils();
                // The presenter gets this fragment as its view, so its results come back through
                // the callback methods below.
                presenter = new ExamPresenter(MarkAttendanceBySubject.this);

                // A null transformation method makes the labels show exactly as written, not
                // transformed by a theme such as all-caps.
                btnShowStudent.setTransformationMethod(null);
                btnSubmitAttendance.setTransformationMethod(null);
                btnSubmitLock.setTransformationMethod(null);
                btnShowStudent.setOnClickListener(this);
                spiClassList.setOnClickListener(this);
                spiSubject.setOnClickListener(this);
                btnSubmitLock.setOnClickListener(this);
                btnSubmitAttendance.setOnClickListener(this);
                edtDate.setOnClickListener(this);
                tvAttMarkStatus.setTypeface(null, Typeface.BOLD);
                classIds = new LinkedHashMap<>();

                MyApplication.getInstance().trackScreen("Mark Attendance");
                // getArguments must not be null here. When the login entry is missing, teacherId
                // stays 0 and nothing is loaded.
                loginInfo = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
                if (loginInfo != null) {
                    UserSession userSession = loginInfo.getUserInfo();
                    teacherId = userSession.getSchoolId();
                    if (loginInfo.getFacultyClasses() != null) {
                        // Fills classIds only; classesByName stays null until onClassesLoaded
                        // runs, so until then a tap on the class field does nothing.
                        showClasses(loginInfo.getFacultyAllotedClasses());
                    }
                    // The session's school, registration, session and user-type ids are sent to
                    // the presenter as strings.
                    presenter.loadFacultyData(String.valueOf(userSession.getSchoolId()), String.valueOf(userSession.getRegId()), String.valueOf(userSession.getSessionId()), String.valueOf(userSession.getUaType()));
                }

                // Picking a date moves the shared calendar and hides the list, status and lock
                // button, which belonged to the previous date, so Show must be pressed again.
                dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.YEAR, year);
                        setContentVisibility(View.GONE);
                        tvAttMarkStatus.setText("");
                        btnSubmitLock.setVisibility(View.GONE);
                        updateDateText();
                    }
                };
                // calendar starts at the current time, so the field first shows today's date.
                updateDateText();
            }
        }
        return rootView;
    }

    /**
     * Rebuilds subjectIds from the subjects of the class named in the class field and opens a
     * picker with tag 3, whose choice onValueChanged writes into the subject field. It does
     * nothing while the class field is blank, and subjects sharing a name collapse into one entry
     * that keeps the last id.
     */
    private void showSubjectPicker() {
        if (!spiClassList.getText().toString().trim().equals("")) {
            subjectIds = new LinkedHashMap<>();
            for (FacultySubjectInfo subject : subjectsByClass.get(spiClassList.getText().toString().trim())) {
                subjectIds.put(subject.getSubjectName(), subject.getSubjectId());
            }
            new ClassListDialogFragment().showClassList(getParentFragmentManager(), new ArrayList<>(subjectIds.keySet()), 3, getString(R.string.hint_select_subject), this);
        }
    }

    /**
     * After a save, the status reads as marked but not locked, and the lock button is enabled. The
     * response id becomes attendanceId, which the lock button sends.
     */
    @Override public void onAttendanceMarked(BaseResponse response) {
        tvAttMarkStatus.setText(appContext.getString(R.string.title_status_att_mark_not_lock));
        setContentVisibility(View.VISIBLE);
        btnSubmitLock.setVisibility(View.VISIBLE);
        btnSubmitLock.setEnabled(true);
        CommonUtils.showSnackbar(rlAttendanceMark, response.getMessage(), -1);
        attendanceId = response.getId();
    }

    /**
     * The first row carries the values for the whole record (lock flag, attendance id and class
     * id), so at least one row is needed or get(0) throws. A first row without a student name is
     * treated as no students found.
     */
    @Override public void onStudentsLoaded(StudentDataResponse data) {
        students = data.getStudentDataList();
        AttendanceRecord3 firstRecord = data.getStudentDataList().get(0);
        if (firstRecord.getStudName() != null && !firstRecord.getStudName().isEmpty()) {
            setContentVisibility(View.VISIBLE);
            isLocked = firstRecord.isAtdLock();
            // Short.parseShort throws NumberFormatException for text that is not a number in
            // -32768..32767.
            subjectId = Short.parseShort(firstRecord.getClassId());
            attendanceId = firstRecord.getAtdid();
            // A positive id means a record already exists for this date. If it is locked, the
            // locked status shows and the lock button is hidden; if unlocked, both submit and lock
            // are offered. With no record, only submit is offered.
            if (attendanceId > 0) {
                btnSubmitAttendance.setVisibility(View.VISIBLE);
                if (isLocked) {
                    tvAttMarkStatus.setText(appContext.getString(R.string.title_status_att_lock));
                    btnShowStudent.setVisibility(View.VISIBLE);
                    btnSubmitLock.setEnabled(false);
                    btnSubmitLock.setVisibility(View.GONE);
                } else {
                    tvAttMarkStatus.setText(appContext.getString(R.string.title_status_att_mark_not_lock));
                    btnSubmitLock.setVisibility(View.VISIBLE);
                    btnSubmitLock.setEnabled(true);
                    btnSubmitAttendance.setEnabled(true);
                }
            } else {
                tvAttMarkStatus.setText(appContext.getString(R.string.title_status_att_not_mark));
                btnSubmitLock.setVisibility(View.GONE);
                btnSubmitAttendance.setEnabled(true);
            }
            // Submit is shown in all three states; when the record is locked, submitAttendance
            // itself refuses and shows a message.
            btnSubmitAttendance.setVisibility(View.VISIBLE);
            recAttendanceMark.setLayoutManager(new LinearLayoutManager(appContext));
            AttendanceEditAdapter adapter = new AttendanceEditAdapter(appContext, data);
            recAttendanceMark.setAdapter(adapter);
        } else {
            setContentVisibility(View.GONE);
            btnSubmitLock.setVisibility(View.GONE);
            CommonUtils.showSnackbar(rlAttendanceMark, getString(R.string.error_no_student_found), -1);
        }
    }

    /**
     * Tag 0 comes from the class picker and tag 3 from the subject picker. Choosing a class opens
     * the subject picker at once, but the subject field keeps its old text until a new subject is
     * picked. Other tags are ignored.
     */
    @Override public void onValueChanged(String name, int tag) {
        switch (tag) {
            case 0:
                spiClassList.setText(name);
                showSubjectPicker();
                break;
            case 3:
                spiSubject.setText(name.trim());
                break;
        }
    }

    @Override public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * An exception from the first dismiss call is printed and ignored so that the show call below can
     * still run.
     */
    @Override public void showProgress() {
        try{
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // isAdded stops the same dialog fragment from being shown while it is already added, which
        // FragmentManager rejects.
        if (loadingDialog != null && (!loadingDialog.isAdded())) {
            loadingDialog.show(getParentFragmentManager(), "show");
        }

    }

    /**
     * Shows or hides the list with its header, dividers, status text and submit button together;
     * callers set the lock button separately.
     */
    public void setContentVisibility(int visibility) {
        btnSubmitAttendance.setVisibility(visibility);
        recAttendanceMark.setVisibility(visibility);
        rlAttMarkTitle.setVisibility(visibility);
        vwAttMarkTitleAbove.setVisibility(visibility);
        vwAttMarkTitleBelow.setVisibility(visibility);
        tvAttMarkStatus.setVisibility(visibility);
    }

    /**
     * Packs the tallies from the last submitAttendance with the session, class and date values
     * into the record header. Returns null when no subject is chosen, and submitAttendance passes
     * that null on as the header.
     */
    public AttendanceCount buildAttendanceRecord() {
        if (!spiSubject.getText().toString().trim().equals("")) {
            Date date = new Date();
            // The audit stamp uses the device's current time, not the chosen attendance date,
            // which comes from the date field through dmyToIsoDate.
            SimpleDateFormat localDateTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            AttendanceCount attendanceRecord = new AttendanceCount();
            attendanceRecord.setAttCountId(attendanceId);
            attendanceRecord.setPresentCount(presentCount);
            attendanceRecord.setAbsentCount(absentCount);
            attendanceRecord.setLeaveCount(leaveCount);
            attendanceRecord.setPodCount(podCount);
            attendanceRecord.setAttInCharge(loginInfo.getUserInfo().getRegId());
            attendanceRecord.setAttDate(utils.dmyToIsoDate(edtDate.getText().toString()));
            attendanceRecord.setSchoolId(teacherId);
            attendanceRecord.setClassId(subjectId);
            attendanceRecord.setDivId(classId);
            attendanceRecord.setAuditDate(localDateTime.format(date));
            // Looks up the trimmed subject text; a name with no entry gives a null subject id.
            attendanceRecord.setSubjectId(subjectIds.get(spiSubject.getText().toString().trim()));
            return attendanceRecord;
        }
        return null;
    }

    /**
     * Adds each class that has a non-zero division id to classIds; each class with division id 0
     * shows the no-class snackbar once.
     */
    public void showClasses(List<ClassSection> allementsMap) {
        for (ClassSection classes : allementsMap) {
            if (classes.getDivId() != 0) {
                classIds.put(classes.getClassName(), classes.getDivId());
            } else {
                CommonUtils.showSnackbar(rlAttendanceMark, getString(R.string.error_no_class_found), -1);
            }
        }
    }

    /**
     * Turns each student's status letter into a code, tallies the four statuses and builds entries
     * only for students who are not present, then saves the header and entries through the
     * presenter. When anyone is absent, a confirmation dialog listing them runs first and nothing
     * is sent unless confirmed. Either way the save needs a network connection. For example,
     * statuses P, A, L, P give presentCount 2, absentCount 1, leaveCount 1 and two entries with
     * status 2 and 3.
     */
    public void submitAttendance() {
        if (!isLocked) {
            List<AttendanceEntry> attendanceRecordList = new ArrayList<>();
            absentStudents = new LinkedList<>();
            AttendanceEntry attendanceEntry;
            presentCount = 0;
            absentCount = 0;
            leaveCount = 0;
            podCount = 0;
            // 1 = present, 2 = absent, 3 = leave, 4 = POD; only non-present students are sent
            short status = 0;
            for (AttendanceRecord3 student : students) {
                attendanceEntry = new AttendanceEntry();
                // Letters are matched exactly after trimming, so a lowercase letter falls to the
                // default case.
                switch (student.getAtdStatus().trim()) {
                    case "P":
                        status = 1;
                        presentCount++;
                        break;
                    case "A":
                        status = 2;
                        absentCount++;
                        absentStudents.add(student);
                        break;
                    case "L":
                        status = 3;
                        leaveCount++;
                        break;
                    case "POD":
                        status = 4;
                        podCount++;
                        break;
                    default:
                        // an unrecognised status is neither sent nor counted
                        status = 0;
                        break;
                }
                // Present students are dropped here. A student with an unrecognised status has
                // status 0, so that student is neither sent nor counted.
                if (status > 1) {
                    // Each entry goes with count id and entry id "0"; the existing record id
                    // travels only in the header through attendanceId.
                    attendanceEntry.setAttCountId("0");
                    attendanceEntry.setAttId("0");
                    attendanceEntry.setStudentId(student.getStudId());
                    attendanceEntry.setAttStatus(Integer.toString(status));
                    attendanceRecordList.add(attendanceEntry);
                }
            }
            // The header is built after the loop so it picks up the tallies just counted.
            AttendanceCount attCountData = buildAttendanceRecord();
            AttendanceRecord2 attendanceRecord = new AttendanceRecord2();
            attendanceRecord.setAttendanceCount(attCountData);
            attendanceRecord.setAttendanceEntries(attendanceRecordList);
            if (absentStudents.size() > 0) {
                new ConfirmAttendanceDialogFragment(appContext, absentStudents, new ConfirmAttendanceDialogFragment.ConfirmListener() {
                    @Override public void onConfirm(boolean isConfirm) {
                        if (isConfirm) {
                            if (internetChecker.isNetworkConnected()) {
                                // Submit and lock are hidden once the save is sent, so the same
                                // submission is not sent again; they stay hidden until a callback
                                // such as onAttendanceMarked or onStudentsLoaded shows them.
                                presenter.saveAttendance(attendanceRecord);
                                btnSubmitAttendance.setVisibility(View.GONE);
                                btnSubmitLock.setVisibility(View.GONE);
                                btnSubmitLock.setEnabled(false);
                            } else {
                                CommonUtils.showSnackbar(rlAttendanceMark, getString(R.string.error_internet), -1);
                            }
                        }
                    }
                }).show(getParentFragmentManager(), getString(R.string.tag_confirm));

            } else {
                if (internetChecker.isNetworkConnected()) {
                    presenter.saveAttendance(attendanceRecord);
                    btnSubmitAttendance.setVisibility(View.GONE);
                    btnSubmitLock.setVisibility(View.GONE);
                    btnSubmitLock.setEnabled(false);
                } else {
                    CommonUtils.showSnackbar(rlAttendanceMark, getString(R.string.error_internet), -1);
                }
            }
        } else {
            // A locked record is never resent; only the lock message is shown.
            CommonUtils.showSnackbar(rlAttendanceMark, getString(R.string.message_attendance_lock), 0);
        }
    }

    /**
     * Writes the calendar's date as day-month-year with a fixed locale, the form that dmyToIsoDate
     * reads back when loading and saving.
     */
    public void updateDateText() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);
        edtDate.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Rebuilds both class maps from the faculty's subject rows, grouping subjects under their
     * class name in first-seen order. For example, rows (X, Maths), (X, Science), (Y, Maths) give
     * subjectsByClass X to [Maths, Science] and Y to [Maths], while classesByName keeps the
     * Science row for X and the only row for Y.
     */
    @Override public void onClassesLoaded(FacultySubjectList list) {
        List<FacultySubjectInfo> subjects;
        classesByName = new LinkedHashMap<>();
        subjectsByClass = new LinkedHashMap<>();
        for (FacultySubjectInfo subject : list.getFacultySubjects()) {
            classesByName.put(subject.getClassName(), subject);
            subjects = subjectsByClass.get(subject.getClassName());
            if (subjects == null) {
                subjects = new ArrayList<>();
            }
            subjects.add(subject);
            subjectsByClass.put(subject.getClassName(), subjects);
        }
    }

    @Override public void onClick(View v) {
        String isoDate;
        int errorId;
        FacultySubjectInfo classWithSubject;
        String selectedSubjectId;
        switch (v.getId()) {
            case R.id.btn_show_student:
                if (!spiClassList.getText().toString().trim().equals("")) {
                    // compareTo includes the time of day, and calendar keeps the time it was
                    // created at, so a date picked for today is still earlier than a fresh
                    // Calendar and passes; only later dates are refused.
                    if (calendar.compareTo(Calendar.getInstance()) > 0) {
                        errorId = R.string.error_att_date_not_greater_future;
                        CommonUtils.showSnackbar(rlAttendanceMark, getString(errorId), -1);
                    } else {
                        isoDate = utils.dmyToIsoDate(edtDate.getText().toString());
                        classWithSubject = classesByName.get(spiClassList.getText().toString());
                        // An empty or unknown subject text gives a null id, which is passed to
                        // loadStudents as it is.
                        selectedSubjectId = subjectIds.get(spiSubject.getText().toString());
                        // The class row stores its division id as text, so it must parse as an int
                        // or this throws.
                        classId = Integer.parseInt(classWithSubject.getDivId());
                        if (internetChecker.isNetworkConnected()) {
                            presenter.loadStudents(Integer.toString(teacherId), Integer.toString(classId), isoDate, selectedSubjectId);
                        } else {
                            CommonUtils.showSnackbar(rlAttendanceMark, getString(R.string.error_internet), -1);
                        }
                    }
                } else {
                    CommonUtils.showSnackbar(rlAttendanceMark, getString(R.string.error_no_class_found), -1);
                }
                break;
            case R.id.edt_date: {
                // The picker opens at the calendar's date and cannot go past today; the chosen
                // date goes to dateSetListener.
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
            }
            break;
            case R.id.spi_faculty_class:
                // Null until onClassesLoaded has run, so an early tap does nothing.
                if (classesByName != null) {
                    new ClassListDialogFragment().showClassList(getParentFragmentManager(), new ArrayList<>(classesByName.keySet()), 0, getString(R.string.title_select_class), this);
                }
                break;
            case R.id.spi_subject:
                showSubjectPicker();
                break;
            case R.id.btn_submit_lock:
                if (internetChecker.isNetworkConnected()) {
                    // Sends the current attendanceId, which is still 0 if no record has been
                    // loaded or saved.
                    presenter.lockAttendance(Integer.toString(attendanceId));
                } else {
                    CommonUtils.showSnackbar(rlAttendanceMark, getString(R.string.error_internet), -1);
                }
                break;
            case R.id.btn_submit_attendance:
                submitAttendance();
                break;
        }
    }

    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (view.getId()) {
            case R.id.spi_faculty_class:
                setContentVisibility(View.GONE);
                tvAttMarkStatus.setText("");
                break;
        }
    }

    @Override public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Lock failures only show the message; the list and buttons keep their state, so lock can be
     * pressed again.
     */
    @Override public void onLockError(BaseResponse message) {
        CommonUtils.showSnackbar(rlAttendanceMark, message.getMessage(), 0);
    }

    /**
     * Any error closes the loading dialog and leaves only the pickers and date visible, hiding the
     * list, status and lock button.
     */
    @Override public void showError(BaseResponse message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        tvAttMarkStatus.setText("");
        btnSubmitLock.setVisibility(View.GONE);
        setContentVisibility(View.GONE);
        CommonUtils.showSnackbar(rlAttendanceMark, message.getMessage(), -1);
    }
}
