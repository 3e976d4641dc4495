/*
 * Lets a logged-in faculty member pick one of their allotted classes and a date, load that class's
 * students for the day, mark each student's status, and submit or lock the attendance. The class
 * names come from the FacultyData argument and are kept in classIdMap. A class choice or a click
 * on the show button sends a fetch through the presenter. The presenter answers through the
 * StudentDetailView callbacks: onStudentsLoaded fills the list, and onAttendanceMarked stores the
 * saved id and fetches again. The students list, studentCount, semesterId, selectedClassId and the
 * four counters are shared state that these steps read and update in turn.
 */
package viewImpl.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.ValueListener;
import app.dialog.DialogCallback;
import app.dialog.DialogResultCallback;
import app.registration.StudentDetailView;
import model.CommonUtils;
import model.value.AttendanceCount;
import model.value.AttendanceEntry;
import model.value.AttendanceRecord2;
import model.value.AttendanceRecord3;
import model.value.BaseResponse;
import model.value.ClassSection;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.FacultySubjectList;
import model.value.ProgressDialogFragment;
import model.value.StudentDataResponse;
import contract.data.AttendancePresenter;
import app.network.ExamPresenter;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.AttendanceEditAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

/**
 * Shows students in a class and allows the attendance to be marked or locked.
 * The class list allocated to the logged in faculty is read from {@link FacultyData}.
 * <br>
 * Classes without a division are reported to the user with a Snackbar message.
 * </br>
 */
public class AttendanceMarkFragment extends Fragment implements View.OnClickListener, StudentDetailView,
        AdapterView.OnItemSelectedListener, ValueListener {

    // Bound views
    @BindView(R.id.btn_show_student) Button btnShowStudent;
    @BindView(R.id.btn_submit_lock) Button btnSubmitLock;
    @BindView(R.id.btn_submit_attendance) Button btnSubmitAttendance;
    @BindView(R.id.edt_date) EditText edtDate;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.rb_group_show_att) RadioGroup rbGroup;
    @BindView(R.id.rb_name) RadioButton rbName;
    @BindView(R.id.rb_roll_no) RadioButton rbRollNo;
    @BindView(R.id.spi_faculty_class) TextView spiClassList;
    @BindView(R.id.tv_att_mark_status) TextView tvAttMarkStatus;
    @BindView(R.id.rcl_attendance_mark) RecyclerView recAttendanceMark;
    @BindView(R.id.rl_att_mark) RelativeLayout rlAttendanceMark;
    @BindView(R.id.rl_att_mark_title) RelativeLayout rlAttMarkTitle;
    @BindView(R.id.view_att_mark_title_bottom) View vwAttMarkTitleBelow;
    @BindView(R.id.view_att_mark_title_top) View vwAttMarkTitleAbove;

    private List<AttendanceRecord3> students; // Students in a selected class
    private LinkedList<AttendanceRecord3> absentStudents; // Students collected while building a submission
    private LinkedHashMap<String, Integer> classIdMap; // class list allocated to a faculty
    private Calendar calendar; // for date operations
    private Context context;
    private AttendanceEditAdapter adapter; // recycler view adapter for the students
    private boolean showConfirmation = true; // confirmation of holiday
    /**
     * Guards the one-time setup in onCreateView, so a view recreated on the same instance keeps
     * its calendar, presenter, class map and loaded state.
     */
    private boolean initialized = false;
    /**
     * Copied from the first loaded student's lock flag in showStudents; while true,
     * submitAttendance and lockAttendance only show a message and send nothing.
     */
    private boolean locked = false; // attendance lock
    private FacultyData loginResponse; // login information containing list of allocated classes
    private AttendancePresenter presenter; // presenter for fetching/updating attendance
    private CommonUtils dialogHelper; // date conversion helper
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private DeviceInfo networkChecker; // internet information checker
    private ProgressDialogFragment progressDialog; // common progress dialog

    private int studentCount = 0; // id of the saved attendance, 0 if not marked yet
    private int staffId = 0; // logged in staff id
    private int selectedClassId = 0; // selected class id
    private int semesterId = 0; // class id of the loaded students

    // Attendance counters sent with the record
    private short presentCount = 0;
    /**
     * The counters are shorts and are filled by buildAttendanceRecord, which only adds to them;
     * each caller must zero all four before calling it.
     */
    private short podCount = 0;
    private short excusedCount = 0;
    private short absentCount = 0;

    private View rootView; // fragment view

    /**
     * Inflates the layout and, on first creation, sets up the views and loads the allocated classes.
     *
     * @param inflater with which view will be inflated
     * @param container container to which this fragment's view is attached
     * @param savedInstanceState setup only runs when this is null
     * @return created view for this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_attendancemark, container, false);
        ButterKnife.bind(this, rootView);

        // Setup runs once per fragment instance. When the view is recreated on the same instance,
        // ButterKnife rebinds the new views, but fields such as the calendar, presenter and class
        // map keep their values. The click, search and sort listeners below sit outside this block
        // because they must be attached to each newly inflated view, and the date field is refilled.
        if(!initialized){
            initialized = true;
            ((AppCompatActivity) getActivity()).getSupportActionBar();

            context = getActivity().getApplicationContext();
            networkChecker = new DeviceInfo(context);
            progressDialog = new ProgressDialogFragment();
            calendar = Calendar.getInstance();
            dialogHelper = new CommonUtils();
            // The presenter is given this fragment as its StudentDetailView, so every network
            // result comes back through onStudentsLoaded, onAttendanceMarked, onLockError or
            // showError.
            presenter = new ExamPresenter(this);
            classIdMap = new LinkedHashMap<>();
            MyApplication.getInstance().trackScreen("Mark Attendance");
            // getArguments() must not be null here, because it is dereferenced directly; a missing
            // key leaves loginResponse null, and class loading is then skipped below.
            loginResponse = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");

            // Picking a new date changes only the day, month and year, so the calendar keeps its
            // earlier time of day. The listener also hides the list and clears the class text, so
            // no list from the previous date stays on screen and a class must be chosen again
            // before anything is fetched.
            dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.YEAR, year);
                    setControlsVisibility(View.GONE);
                    tvAttMarkStatus.setText("");
                    spiClassList.setText("");
                    btnSubmitLock.setVisibility(View.GONE);
                    etSearch.setVisibility(View.GONE);
                    etSearch.setText("");
                    updateDateField();
                }
            };
            // Fills the date field with the current date, because the calendar was just created
            // from the current time.
            updateDateField();

            // get loggedIn staff Id,  and  populate his/her allocated class list
            if (loginResponse != null) {
                // regId is used as the staff id in every fetch; buildAttendanceRecord also sends
                // it as the school id.
                staffId = loginResponse.getUserInfo().getRegId();
                List<ClassSection> classSections = loginResponse.getFacultyAllotedClasses();
                if(classSections != null){
                    populateClasses(loginResponse.getFacultyAllotedClasses()); // pass allotted classes
                }
            }
        } else if (calendar != null) {
            updateDateField();
        }

        // setup listener for all action buttons (three) and day-date element
        btnShowStudent.setTransformationMethod(null);
        btnSubmitAttendance.setTransformationMethod(null);
        btnSubmitLock.setTransformationMethod(null);
        btnShowStudent.setOnClickListener(this);
        spiClassList.setOnClickListener(this);
        btnSubmitLock.setOnClickListener(this);
        btnSubmitAttendance.setOnClickListener(this);
        edtDate.setOnClickListener(this);
        tvAttMarkStatus.setTypeface(null, Typeface.BOLD);

        // filter students as search string changes
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Until a non-empty list has loaded, typing does nothing, because there is nothing
                // to filter yet.
                if (students != null && students.size() > 0) {
                    if (s.toString().length() > 0) {
                        // Matching ignores case and looks for a substring of the student name, so
                        // typing "ann" keeps a student named "Joanna". An empty search restores
                        // the full list.
                        List<AttendanceRecord3> searchList = new ArrayList<>();
                        for (AttendanceRecord3 student : students) {
                            if (student.getStudName().toLowerCase().contains(s.toString().toLowerCase())) {
                                searchList.add(student);
                            }
                        }
                        adapter.setItems(searchList);
                    } else {
                        adapter.setItems(students);
                    }
                    // setItems replaces the adapter's items, so the current radio choice is
                    // applied again to keep the filtered list in the order the user picked.
                    if (rbRollNo.isChecked()) {
                        adapter.sortItems("ROLL");
                    } else {
                        adapter.sortItems("NAME");
                    }
                }
            }
        });

        // sort students by their roll number or name
        rbGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A recreated screen restores the checked button before its list has loaded.
                if (adapter == null) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_roll_no:
                        adapter.sortItems("ROLL");
                        break;
                    case R.id.rb_name:
                        adapter.sortItems("NAME");
                        break;
                    default:
                        break;
                }
            }
        });

        return rootView;
    }

    /**
     * {@inheritDoc}
     *
     * @param studentResponseData fetched students list supplied through {@link StudentDataResponse}.
     */
    @Override
    public void onStudentsLoaded(final StudentDataResponse studentResponseData) {
        // The holiday prompt appears only when the response marks the day as a holiday and
        // showConfirmation is still true. Submit and lock clicks set it to false, so the fetch
        // made after a submission shows the list without asking again.
        if (studentResponseData != null && studentResponseData.isHoliday() && showConfirmation) {
            CommonUtils.showConfirmDialog(getActivity(), new DialogResultCallback() {
                @Override
                public void onDialogResult(Dialog dialog, boolean result) {
                    // Confirming the holiday hides the list and both buttons and never calls
                    // showStudents. Declining shows the students as usual.
                    if (result) {
                        recAttendanceMark.setVisibility(View.GONE);
                        btnSubmitAttendance.setVisibility(View.GONE);
                        btnSubmitLock.setVisibility(View.GONE);
                    } else {
                        recAttendanceMark.setVisibility(View.VISIBLE);
                        btnSubmitAttendance.setVisibility(View.VISIBLE);
                        btnSubmitLock.setVisibility(View.VISIBLE);
                        showStudents(studentResponseData);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            recAttendanceMark.setVisibility(View.VISIBLE);
            btnSubmitAttendance.setVisibility(View.VISIBLE);
            btnSubmitLock.setVisibility(View.VISIBLE);
            // Clearing the search text runs the text watcher, which resets the old list to its
            // full length; showStudents then replaces the adapter with the new data.
            etSearch.setText("");
            showStudents(studentResponseData);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param response submission status supplied through {@link BaseResponse}.
     */
    @Override
    public void onAttendanceMarked(BaseResponse response) {
        // After a successful save the attendance is marked but not locked, so the lock button is
        // shown and enabled for the next step.
        tvAttMarkStatus.setText(context.getString(R.string.title_status_att_mark_not_lock));
        setControlsVisibility(View.VISIBLE);
        btnSubmitLock.setVisibility(View.VISIBLE);
        btnSubmitLock.setEnabled(true);

        CommonUtils.showAlertDialog(getActivity(), "", response.getMessage(),
                response.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });

        // Keeping the returned id in studentCount makes later submissions and locks send it as the
        // summary's count id, instead of 0 for a new record.
        studentCount = response.getId();
        if (!response.isError()) {
            // On success the attendance is fetched again with the same checks as fetchAttendance,
            // except the empty-date check, so the list shows the saved statuses and lock state.
            if (spiClassList.getText().toString().trim().equals("")) {
                CommonUtils.showSnackbar(rlAttendanceMark,
                        getString(R.string.error_no_class_found),
                        Snackbar.LENGTH_SHORT);
            } else if (calendar.compareTo(Calendar.getInstance()) <= 0) {
                String date = dialogHelper.dmyToIsoDate(edtDate.getText().toString());
                // The shown class name must be a key in classIdMap; its value is unboxed into
                // selectedClassId.
                selectedClassId = classIdMap.get(spiClassList.getText().toString());

                if (networkChecker.isNetworkConnected()) {
                    presenter.fetchStudentAttendance(Integer.toString(staffId), Integer.toString(selectedClassId), date);
                } else {
                    CommonUtils.showNoInternetDialog(getActivity(),
                            getString(R.string.no_internet_connection_title),
                            getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                CommonUtils.showSnackbar(rlAttendanceMark,
                        getString(R.string.error_att_date_not_greater_future),
                        Snackbar.LENGTH_SHORT);
            }
        }
    }

    /**
     * Sets the chosen class name and loads its attendance.
     *
     * @param className selected class name.
     * @param position only 0 is handled.
     */
    @Override
    public void onValueChanged(String className, int position) {
        if (position == 0) {
            spiClassList.setText(className);
            showConfirmation = true;
            fetchAttendance();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param response validation status supplied through {@link BaseResponse}.
     */
    @Override
    public void onLockError(BaseResponse response) {
        // The error flag is always passed as false here, whatever the response says.
        CommonUtils.showAlertDialog(getActivity(), "", response.getMessage(), false, new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param response validation status supplied through {@link BaseResponse}.
     */
    @Override
    public void showError(BaseResponse response) {

        // An error clears the status and hides the list, both submit buttons and the sort
        // controls, so no stale list can be submitted.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        tvAttMarkStatus.setText("");
        btnSubmitLock.setVisibility(View.GONE);
        setControlsVisibility(View.GONE);
        CommonUtils.showAlertDialog(getActivity(), "", response.getMessage(),
                response.isError(), new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void showProgress() {
        // Any earlier dialog is dismissed first; an exception from dismiss is printed and ignored,
        // so showing can still go ahead.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The isAdded check stops the same dialog fragment instance from being shown a second time
        // while it is still attached.
        if (progressDialog != null && !progressDialog.isAdded()) {
            progressDialog.show(getFragmentManager(), "show");
        }
    }

    /**
     * Sets the visibility of the attendance views.
     *
     * @param isVisible visibility to apply.
     */
    public void setControlsVisibility(int isVisible) {
        // The lock button and search field are not part of this group, so callers set their
        // visibility on their own.
        btnSubmitAttendance.setVisibility(isVisible);
        recAttendanceMark.setVisibility(isVisible);
        rlAttMarkTitle.setVisibility(isVisible);
        vwAttMarkTitleAbove.setVisibility(isVisible);
        vwAttMarkTitleBelow.setVisibility(isVisible);
        tvAttMarkStatus.setVisibility(isVisible);
        rbGroup.setVisibility(isVisible);
    }

    /**
     * Builds the attendance summary sent with a submission.
     *
     * @return filled {@link AttendanceCount} model.
     */
    public AttendanceCount buildAttendanceRecord() {

        Date d = new Date();
        // The audit time is the moment the summary is built, in the form four-digit year/month/day
        // followed by 24-hour time, in the device's default locale.
        SimpleDateFormat s1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Each student's status is tallied into the counters that the caller has reset.
        for (AttendanceRecord3 student : students) {
            // Statuses are trimmed and then counted; any value other than P, A, L or POD is left
            // out of every counter. For statuses P, P, A, L and "POD " the result is present 2,
            // absent 1, leave 1 and pod 1.
            switch (student.getAtdStatus().trim()) {
                case "P":
                    presentCount++;
                    break;
                case "A":
                    absentCount++;
                    break;
                case "L":
                    excusedCount++;
                    break;
                case "POD":
                    podCount++;
                    break;
            }
        }
        AttendanceCount attendanceCount = new AttendanceCount();
        // studentCount is 0 while the day has no saved attendance and holds the saved id once
        // showStudents or onAttendanceMarked has set it.
        attendanceCount.setAttCountId(studentCount);
        attendanceCount.setPresentCount(this.presentCount);
        attendanceCount.setAbsentCount(this.absentCount);
        attendanceCount.setLeaveCount(this.excusedCount);
        attendanceCount.setPodCount(this.podCount);
        // The person in charge is the login's uaId, which is separate from the regId held in
        // staffId.
        attendanceCount.setAttInCharge(loginResponse.getUserInfo().getUaId());
        attendanceCount.setAttDate(dialogHelper.dmyToIsoDate(edtDate.getText().toString()));
        attendanceCount.setSchoolId(staffId);

        // classId takes the class id parsed from the loaded students, and divId takes the map
        // value of the chosen class name.
        attendanceCount.setClassId(semesterId);
        attendanceCount.setDivId(selectedClassId);
        attendanceCount.setAuditDate(s1.format(d));

        return attendanceCount;
    }

    /**
     * Stores the given classes and selects the first one. Shows an alert when there is no list
     * and a message for each class without a division.
     *
     * @param classSections allocated classes.
     */
    public void populateClasses(List<ClassSection> classSections) {
        if (classSections != null) {
            for (ClassSection classSection : classSections) {
                // A class whose division id is 0 is not added to the map, and one message is shown
                // for each such class. If the snackbar throws, a long toast shows the same text.
                if (classSection.getDivId() == 0) {
                    try {
                        CommonUtils.showSnackbar(rlAttendanceMark,
                                getString(R.string.error_no_class_found),
                                Snackbar.LENGTH_SHORT);
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(),
                                getString(R.string.error_no_class_found),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The map keeps insertion order, so the picker lists classes in the order
                    // given. Two classes with the same name keep only the later division id.
                    classIdMap.put(classSection.getClassName(), classSection.getDivId());
                }
            }

            // Nothing is selected when every class had division 0.
            if (classIdMap.size() > 0) {
                // The class selected is the first entry of the given list that has a division.
                ClassSection section = null;
                // The first class with a division is selected and fetched at once, so the screen
                // opens with its students. This entry is the same as the first key of classIdMap
                // unless two classes share a name.
                for (ClassSection candidate : classSections) {
                    if (candidate.getDivId() != 0) {
                        section = candidate;
                        break;
                    }
                }
                if (section != null) {
                    spiClassList.setText(section.getClassName());
                    showConfirmation = true;
                    fetchAttendance();
                }
            }
        } else {
            // A null list produces a single alert; if that fails, a long toast shows the same
            // text.
            try {
                CommonUtils.showAlertDialog(getActivity(), "",
                        getString(R.string.error_no_class_found),
                        true, new DialogCallback() {
                            @Override
                            public void onDialog(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
            } catch (Exception ex) {
                Toast.makeText(getActivity(),
                        getString(R.string.error_no_class_found),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Lock the attendance if it is not already in lock state, otherwise shows a message.
     */
    public void lockAttendance() {
        if (this.locked) {
            CommonUtils.showSnackbar(rlAttendanceMark,
                    getString(R.string.message_attendance_lock),
                    Snackbar.LENGTH_LONG);
        } else {
            // The counters are reset before each submission and tallied and sent by
            // buildAttendanceRecord.
            this.presentCount = 0;
            // All four counters are zeroed here because buildAttendanceRecord adds to the existing
            // values. Without this reset a second lock would send doubled totals.
            this.podCount = 0;
            this.excusedCount = 0;
            this.absentCount = 0;

            List<AttendanceEntry> attendanceEntries = new ArrayList<>();
            absentStudents = new LinkedList<>();
            // Every student is sent with their current status id and existing attendance id. Each
            // entry's count id is the string "0", while the summary carries studentCount.
            for (AttendanceRecord3 student : students) {
                AttendanceEntry studentAttendance = new AttendanceEntry();
                studentAttendance.setAttCountId("0");
                studentAttendance.setAttId(String.valueOf(student.getAtdid()));
                studentAttendance.setStudentId(student.getStudId());
                studentAttendance.setAttStatus(student.getAtdStatId());
                attendanceEntries.add(studentAttendance);
                // Every student is added to absentStudents whatever their status, unlike
                // submitAttendance; this list is not used further in this method.
                absentStudents.add(student);
            }

            AttendanceCount attendanceCount = this.buildAttendanceRecord();
            AttendanceRecord2 attendanceRecord = new AttendanceRecord2();
            attendanceRecord.setAttendanceCount(attendanceCount);
            attendanceRecord.setAttendanceEntries(attendanceEntries);

            // The lock request is sent only when a network is reported. Without one, nothing is
            // sent and no message is shown.
            if (networkChecker.isNetworkConnected()) {
                presenter.lockAttendance(attendanceRecord);
                // Both buttons are hidden and the lock button is disabled once the request is
                // sent, so the same record cannot be sent twice while the reply is pending.
                btnSubmitAttendance.setVisibility(View.GONE);
                btnSubmitLock.setVisibility(View.GONE);
                btnSubmitLock.setEnabled(false);
            }
        }
    }

    /**
     * Submits the marked attendance, asking for confirmation first when students are marked absent.
     */
    public void submitAttendance() {
        if (this.locked) {
            CommonUtils.showAlertDialog(getActivity(), "",
                    getString(R.string.message_attendance_lock), true,
                    new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });

        } else {
            // The entries and the record are final because the confirmation listener below uses
            // them after this method has returned.
            final List<AttendanceEntry> attendanceEntries = new ArrayList<>();
            this.presentCount = 0;
            this.podCount = 0;
            this.excusedCount = 0;
            this.absentCount = 0;

            absentStudents = new LinkedList<>();
            for (AttendanceRecord3 student : students) {
                AttendanceEntry studentAttendance = new AttendanceEntry();
                studentAttendance.setAttCountId("0");
                studentAttendance.setAttId(String.valueOf(student.getAtdid()));
                studentAttendance.setStudentId(student.getStudId());
                studentAttendance.setAttStatus(student.getAtdStatId());
                attendanceEntries.add(studentAttendance);
                // Only students whose trimmed status is exactly "A" are collected, and these are
                // the names the confirmation dialog is given.
                if (student.getAtdStatus().trim().equals("A")) {
                    absentStudents.add(student);
                }
            }

            // The summary is built before any confirmation, so the counts and audit time reflect
            // the statuses at the moment of the click, not when the user confirms.
            AttendanceCount attendanceCount = this.buildAttendanceRecord();
            final AttendanceRecord2 attendanceRecord = new AttendanceRecord2();
            attendanceRecord.setAttendanceCount(attendanceCount);
            attendanceRecord.setAttendanceEntries(attendanceEntries);

            // With at least one absent student, nothing is sent until the user confirms in the
            // dialog. A negative answer sends nothing and leaves the buttons visible.
            if (absentStudents.size() > 0) {
                ConfirmAttendanceDialogFragment confirmAttendance =
                        new ConfirmAttendanceDialogFragment(this.context,
                                absentStudents, new ConfirmAttendanceDialogFragment.ConfirmListener() {
                            @Override
                            public void onConfirm(boolean ok) {
                                if (ok) {
                                    if (networkChecker.isNetworkConnected()) {
                                        presenter.submitAttendance(attendanceRecord);
                                        btnSubmitAttendance.setVisibility(View.GONE);
                                        btnSubmitLock.setVisibility(View.GONE);
                                        btnSubmitLock.setEnabled(false);
                                    } else {
                                        CommonUtils.showNoInternetDialog(getActivity(),
                                                getString(R.string.no_internet_connection_title),
                                                getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                                                    @Override
                                                    public void onDialog(Dialog dialog) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                    }
                                }
                            }
                        });
                confirmAttendance.show(getFragmentManager(), getString(R.string.tag_confirm));
            } else {
                // With no absentees the record is sent at once, using the same network check and
                // button handling as the confirmed path.
                if (networkChecker.isNetworkConnected()) {
                    presenter.submitAttendance(attendanceRecord);
                    btnSubmitAttendance.setVisibility(View.GONE);
                    btnSubmitLock.setVisibility(View.GONE);
                    btnSubmitLock.setEnabled(false);
                } else {
                    CommonUtils.showNoInternetDialog(getActivity(),
                            getString(R.string.no_internet_connection_title),
                            getString(R.string.no_internet_connection_message), true,
                            new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                }
            }
        }
    }

    /**
     * As the name suggests, this method fetches and sets the attendance of the day.
     */
    public void fetchAttendance() {
        // The checks run in this order: a class must be chosen, the date must not be after now,
        // and the date field must not be blank. Only then are students fetched.
        if (spiClassList.getText().toString().trim().equals("")) {
            CommonUtils.showSnackbar(rlAttendanceMark,
                    getString(R.string.error_no_class_found),
                    Snackbar.LENGTH_SHORT);
        } else if (calendar.compareTo(Calendar.getInstance()) > 0) {
            CommonUtils.showSnackbar(rlAttendanceMark,
                    getString(R.string.error_att_date_not_greater_future),
                    Snackbar.LENGTH_SHORT);
        } else if (!edtDate.getText().toString().trim().equals("")) {
            // The field holds a day-month-year text written by updateDateField, and it is
            // converted with dmyToIsoDate before being sent as the date parameter.
            String date = dialogHelper.dmyToIsoDate(edtDate.getText().toString());
            // selectedClassId is set here as well as in onClick and onAttendanceMarked, so the
            // divId in a later submission matches the class last fetched.
            selectedClassId = classIdMap.get(spiClassList.getText().toString());

            if (networkChecker.isNetworkConnected()) {
                presenter.fetchStudentAttendance(Integer.toString(staffId),
                        Integer.toString(selectedClassId), date);
            } else {
                CommonUtils.showNoInternetDialog(getActivity(),getString(R.string.no_internet_connection_title),
                        getString(R.string.no_internet_connection_message), true,
                        new DialogCallback() {
                            @Override
                            public void onDialog(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
            }
        } else {
            CommonUtils.showSnackbar(rlAttendanceMark,
                    getString(R.string.please_select_date),
                    Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Shows the selected calendar date in the date field.
     */
    public void updateDateField() {
        // The pattern is day-month-year with dashes and a UK locale, which is the form
        // dmyToIsoDate is given elsewhere in this fragment.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        edtDate.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Registered click events for submit, lock and show students.
     *
     * @param view attendance submission or lock, other button for showing students.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_show_student:
                // These checks match fetchAttendance but use alert dialogs instead of snackbars
                // and do not check for a blank date field.
                if (spiClassList.getText().toString().trim().equals("")) {
                    CommonUtils.showAlertDialog(getActivity(), "",
                            getString(R.string.error_no_class_found),
                            true, new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                } else if (calendar.compareTo(Calendar.getInstance()) > 0) {
                    CommonUtils.showAlertDialog(getActivity(), "",
                            getString(R.string.error_att_date_not_greater_future),
                            true, new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    String date = dialogHelper.dmyToIsoDate(edtDate.getText().toString());
                    selectedClassId = classIdMap.get(spiClassList.getText().toString());

                    if (networkChecker.isNetworkConnected()) {
                        presenter.fetchStudentAttendance(Integer.toString(staffId),
                                Integer.toString(selectedClassId), date);
                    } else {
                        CommonUtils.showNoInternetDialog(getActivity(),
                                getString(R.string.no_internet_connection_title),
                                getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                                    @Override
                                    public void onDialog(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                }
                break;
            case R.id.btn_submit_lock:
                // Clearing the flag before submit or lock means the follow-up fetch from
                // onAttendanceMarked skips the holiday prompt.
                showConfirmation = false;
                lockAttendance();
                break;
            case R.id.btn_submit_attendance:
                showConfirmation = false;
                submitAttendance();
                break;
            case R.id.spi_faculty_class:
                // The search field is hidden and cleared before the class picker opens. The names
                // are passed as a copy in map order with position 0, and onValueChanged only
                // handles position 0.
                if (classIdMap != null) {
                    etSearch.setVisibility(View.GONE);
                    etSearch.setText("");
                    new ClassListDialogFragment().showClassList(getFragmentManager(), new ArrayList<>(classIdMap.keySet()),
                            0, getString(R.string.title_select_class), this);
                }
                break;
            case R.id.edt_date:  // Opens the date picker for the attendance date
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // The picker's latest date is set to the current moment, so a future date cannot
                // be picked from the dialog.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the attendance views when the class element reports a selection.
     *
     * @param p adapter view in which the selection happened.
     * @param view selected view.
     * @param position position of the selected item.
     * @param id row id of the selected item.
     */
    @Override
    public void onItemSelected(AdapterView<?> p, View view, int position, long id) {
        // Only a selection from the class view hides the attendance views and clears the status;
        // all other sources are ignored.
        switch (view.getId()) {
            case R.id.spi_faculty_class:
                setControlsVisibility(View.GONE);
                tvAttMarkStatus.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    /**
     * The callback has no body, so allotted classes come only from the login argument.
     */
    @Override
    public void onClassesLoaded(FacultySubjectList faculty) {
    }

    /**
     * Shows students of the selected class on the selected date and sets up the actions
     * according to the attendance state.
     *
     * @param studentResponseData students in a class.
     */
    private void showStudents(StudentDataResponse studentResponseData) {
        students = new ArrayList<>();
        students = studentResponseData.getStudentDataList();
        AttendanceRecord3 data;

        // A null or empty list clears the adapter and hides the search, the lock button and every
        // control in setControlsVisibility, then reports that no students were found.
        if (studentResponseData.getStudentDataList() == null || studentResponseData.getStudentDataList().isEmpty()) {
            etSearch.setVisibility(View.GONE);
            setControlsVisibility(View.GONE);
            btnSubmitLock.setVisibility(View.GONE);
            recAttendanceMark.setAdapter(null);
            CommonUtils.showAlertDialog(getActivity(), "",
                    getString(R.string.error_no_student_found),
                    true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        } else {
            // The first record stands for the whole class: its lock flag, class id and attendance
            // id set the state for every student.
            data = studentResponseData.getStudentDataList().get(0);
            setControlsVisibility(View.VISIBLE);
            locked = data.isAtdLock();

            // show attendance update status to the user
            semesterId = Short.parseShort(data.getClassId());
            // studentCount takes the first record's attendance id here. A value above 0 means
            // attendance is already saved for this date, and that id is then sent with the next
            // summary.
            if ((studentCount = data.getAtdid()) > 0) {
                btnSubmitAttendance.setVisibility(View.VISIBLE);
                // A locked day hides both submit buttons and only shows the status, so the list
                // can be viewed but not sent again.
                if (locked) { // locked attendance cannot be modified
                    tvAttMarkStatus.setText(context.getString(R.string.title_status_att_lock));
                    btnSubmitLock.setEnabled(false);
                    btnSubmitLock.setVisibility(View.GONE);
                    btnSubmitAttendance.setVisibility(View.GONE);
                } else { // populated attendance should be editable
                    tvAttMarkStatus.setText(context.getString(R.string.title_status_att_mark_not_lock));
                    btnSubmitLock.setVisibility(View.VISIBLE);
                    btnSubmitAttendance.setVisibility(View.VISIBLE);
                    btnSubmitLock.setEnabled(true);
                    btnSubmitAttendance.setEnabled(true);
                }
            } else { // attendance not marked yet
                // For an unsaved day only a plain submission is offered; the lock button appears
                // only after onAttendanceMarked reports a save.
                tvAttMarkStatus.setText(context.getString(R.string.title_status_att_not_mark));
                btnSubmitLock.setVisibility(View.GONE);
                btnSubmitAttendance.setVisibility(View.VISIBLE);
                btnSubmitAttendance.setEnabled(true);
            }

            // show list of students
            etSearch.setVisibility(View.VISIBLE);
            recAttendanceMark.setLayoutManager(new LinearLayoutManager(context));
            // The adapter is built from the full response, and the search watcher and sort
            // listener work on this instance until the next load replaces it.
            adapter = new AttendanceEditAdapter(context, studentResponseData);
            recAttendanceMark.setAdapter(adapter);
            if (studentResponseData.getStudentDataList() != null) {
                // If roll number is already checked, setChecked fires no change event, so the
                // explicit sort below makes sure every load starts in roll order.
                rbRollNo.setChecked(true);
                adapter.sortItems("ROLL");
            }
        }
    }
}
