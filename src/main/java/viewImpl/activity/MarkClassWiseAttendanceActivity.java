/*
 * Loads one class slot's student attendance for a given date from the server, shows it as a
 * searchable and sortable list, and posts the marked list back. onCreate reads the faculty login
 * data, the class slot and the date from the intent extras, then asks ClassAttendancePresenter for
 * the list. The presenter answers through the StudyView callbacks, mainly showClassAttendance,
 * which stores studentList and builds the adapter from the response. The search box and the
 * roll-number/name radio buttons only change what the adapter is given and how it is sorted. A
 * submit answered through showResult starts a fresh load, so the screen is rebuilt from the server
 * after each save.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melmetra.queenmary.R;

import app.network.ClassAttendancePresenter;
import contract.data.AttendancePresenter2;
import model.value.AttendanceSession;
import model.value.AttendanceStatus;
import model.value.BaseResponse;
import model.value.ClassAttendanceResponse;
import model.value.ClassSlot;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.SubjectAttendance;
import model.value.UserSession;
import app.registration.StudyView;

import java.util.ArrayList;
import java.util.List;

import viewImpl.adapter.AttendanceMarkAdapter2;

public class MarkClassWiseAttendanceActivity extends AppCompatActivity implements StudyView {

    @BindView(R.id.rv_student)
    RecyclerView rvStudentList;

    @BindView(R.id.toolbar)
    Toolbar tblAttendance;

    @BindView(R.id.et_search)
    EditText edtSearch;

    @BindView(R.id.rb_group)
    RadioGroup rbGroup;

    @BindView(R.id.rb_roll_no)
    RadioButton rbRollNo;

    @BindView(R.id.rb_name)
    RadioButton rbName;

    @BindView(R.id.btn_submit_attendance)
    Button btnSubmit;

    @BindView(R.id.ll_main)
    ConstraintLayout clMain;

    @BindView(R.id.tv_mark_status)
    TextView tvAttStatus;
    /**
     * Created in onCreate before the first fetch; both the load request and the submit go through
     * it.
     */
    private AttendancePresenter2 presenter;
    /**
     * Taken from loginResponse in onCreate; stays null when the login extra is missing.
     */
    private UserSession sessionInfo;
    /**
     * Supplies the course, section, subject and slot ids to both the load request and the submit
     * payload.
     */
    private ClassSlot classData;
    private FacultyData loginResponse;
    /**
     * One dialog instance is reused for every request this screen makes.
     */
    private ProgressDialogFragment attendanceProgress;
    /**
     * This list is replaced only when a load arrives in showClassAttendance. The search filter builds
     * separate lists for the adapter, so submitting still sends everyone.
     */
    private List<AttendanceStatus> studentList;
    /**
     * Passed in through the ATT_DATE extra and sent unchanged in both the load request and the
     * submit payload.
     */
    private String attendanceDate = "";
    /**
     * Null until the first non-empty load; a new instance replaces it on each such load.
     */
    private AttendanceMarkAdapter2 adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_class_wise_attendance);
        ButterKnife.bind(this);
        setSupportActionBar(tblAttendance);
        getSupportActionBar().setTitle(getString(R.string.title_attendance_by_subject));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The presenter has to exist before fetchAttendanceStatus runs below, because that method
        // calls it.
        presenter = new ClassAttendancePresenter(this);
        btnSubmit.setOnClickListener(this::submitAttendance);
        attendanceProgress = new ProgressDialogFragment();
        // The login data, class slot and date are all read before the first fetch, since the
        // request is built from them.
        Bundle extras = getIntent().getExtras();
        loginResponse = (FacultyData) extras.getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null) {
            sessionInfo = loginResponse.getUserInfo();
        }
        classData = (ClassSlot) extras.getSerializable("CLASS_DATA");
        attendanceDate = extras.getString("ATT_DATE");

        // Loading starts here, but the adapter is only created later, when showClassAttendance
        // receives a non-empty list.
        fetchAttendanceStatus();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty studentList means showClassAttendance has already created the adapter,
                // so this check also keeps adapter non-null below.
                if (studentList != null && studentList.size() > 0) {
                    // Every keystroke builds a fresh list for the adapter, so studentList itself
                    // is never shrunk by a search.
                    List<AttendanceStatus> dataList;
                    if (s.toString().length() > 0) {
                        dataList = new ArrayList<>();
                        for (AttendanceStatus student : studentList) {
                            // Both sides are lowercased, so the match is a case-insensitive
                            // substring test: typing "AN" keeps "Anita" and "Sharan".
                            if (student.getStudentName().toLowerCase().contains(s.toString().toLowerCase())) {
                                dataList.add(student);
                            }
                        }
                        // The sort is applied again after each swap so the new list follows the
                        // checked radio button; any state other than roll number falls back to
                        // name order.
                        adapter.setStudents(dataList);
                        if (rbRollNo.isChecked()) {
                            adapter.sortBy("ROLL");
                        } else {
                            adapter.sortBy("NAME");
                        }
                    } else {
                        // An empty box hands the full list back to the adapter, sorted the same
                        // way.
                        adapter.setStudents(studentList);
                        if (rbRollNo.isChecked()) {
                            adapter.sortBy("ROLL");
                        } else {
                            adapter.sortBy("NAME");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Changing the radio choice only re-sorts; it does not filter.
        rbGroup.setOnCheckedChangeListener(this::onSearchModeChanged);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the load request as a JSON object from sessionInfo, classData and attendanceDate. All
     * three must have been set by onCreate, because they are read here without checks. The answer
     * comes back through the StudyView callbacks.
     */
    private void fetchAttendanceStatus() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("CollegeId", sessionInfo.getSchoolId());
        requestParams.addProperty("CourseId", classData.getCourseId());
        requestParams.addProperty("SectionId", classData.getSectionId());
        requestParams.addProperty("AttendanceDate", attendanceDate);
        requestParams.addProperty("AttendanceSessionId", sessionInfo.getAttendanceSessionId());
        requestParams.addProperty("SubjectId", classData.getSubjectId());
        requestParams.addProperty("AttendanceSlotId", classData.getAttendanceSlotId());
        presenter.getStudentAttendance(requestParams.toString());
    }

    /**
     * The label shows only when at least one loaded student reports isEntryStatus(). It stays hidden
     * for a null or empty list.
     */
    private void updateStatusVisibility() {
        // The loop stops at the first student with a recorded entry, so one marked student is
        // enough to show the label.
        if (studentList != null && studentList.size() > 0) {
            boolean marked = false;
            for (AttendanceStatus student : studentList) {
                if (student.isEntryStatus()) {
                    marked = true;
                    break;
                }
            }
            if (marked) {
                tvAttStatus.setVisibility(View.VISIBLE);
            } else {
                tvAttStatus.setVisibility(View.GONE);
            }
        } else {
            tvAttStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Only the adapter's current contents are re-sorted; the search text is left as typed, so a
     * filtered list stays filtered.
     */
    private void onSearchModeChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_name:
                adapter.sortBy("NAME");
                break;
            case R.id.rb_roll_no:
                adapter.sortBy("ROLL");
                break;
            default:
                break;
        }
    }

    /**
     * Packs the date with the session, slot, college, course, teacher, section and subject ids
     * into an AttendanceSession, and attaches studentList as the entries. The college and teacher
     * ids are passed as strings through String.valueOf. The object is then serialized with Gson
     * for the presenter. The reply arrives in showResult or showError.
     */
    private void submitAttendance(View view) {
        AttendanceSession attendanceSession = new AttendanceSession();
        attendanceSession.setAttendanceDate(attendanceDate);
        attendanceSession.setAttendanceSessionId(sessionInfo.getAttendanceSessionId());
        attendanceSession.setAttendanceSlotId(classData.getAttendanceSlotId());
        attendanceSession.setCollegeId(String.valueOf(sessionInfo.getSchoolId()));
        attendanceSession.setCourseId(classData.getCourseId());
        attendanceSession.setTeacherId(String.valueOf(sessionInfo.getRegId()));
        attendanceSession.setSectionId(classData.getSectionId());
        attendanceSession.setSubjectId(classData.getSubjectId());
        attendanceSession.setAttendanceEntry(studentList);
        Gson jsonSerializer = new Gson();
        String sessionJson = jsonSerializer.toJson(attendanceSession);
        presenter.markAttendance(sessionJson);
    }

    private void showSnackbar(String message) {
        Snackbar.make(clMain, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showClassList(List<ClassSlot> slots) {
        // Not used in this context
    }

    @Override
    public void showStudentAttendance(List<SubjectAttendance> subjects) {
        // Not used in this context
    }

    @Override
    public void showClassAttendance(ClassAttendanceResponse response) {
        // The old adapter is detached first, so rows from the previous load never stay on screen
        // beside the new data.
        rvStudentList.setAdapter(null);
        studentList = response.getStudentList();
        if (studentList != null && studentList.size() > 0) {
            btnSubmit.setVisibility(View.VISIBLE);
            edtSearch.setVisibility(View.VISIBLE);
            rbGroup.setVisibility(View.VISIBLE);
            updateStatusVisibility();
            rvStudentList.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is built from the whole response. The search filter later passes it
            // subsets of studentList through setStudents.
            adapter = new AttendanceMarkAdapter2(this, response);
            rvStudentList.setAdapter(adapter);
        } else {
            // A null or empty list hides the submit button, the search box, the sort choices and
            // the status label, and tells the user that no student was found.
            rvStudentList.setAdapter(null);
            btnSubmit.setVisibility(View.GONE);
            edtSearch.setVisibility(View.GONE);
            rbGroup.setVisibility(View.GONE);
            tvAttStatus.setVisibility(View.GONE);
            showSnackbar("No student found");
        }
    }

    @Override
    public void showProgress() {
        // A dialog that is already showing is dismissed first, and any exception from that is
        // printed and ignored. The dialog is shown again only when it is not already added, so
        // back-to-back calls leave at most one dialog.
        try {
            if (attendanceProgress != null) {
                attendanceProgress.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (attendanceProgress != null && !attendanceProgress.isAdded()) {
            attendanceProgress.show(getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void hideLoader() {
        if (attendanceProgress != null) {
            attendanceProgress.dismiss();
        }
    }

    /**
     * A submit result reloads the list from the server before showing the server's message.
     */
    @Override
    public void showResult(BaseResponse response) {
        // The reload also runs updateStatusVisibility through showClassAttendance, so the marked
        // label reflects the entries just saved.
        fetchAttendanceStatus();
        showSnackbar(response.getMessage());
    }

    @Override
    public void showError(BaseResponse response) {
        showSnackbar(response.getMessage());
    }
}
