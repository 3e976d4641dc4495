/*
 * Shows the students for the exam chosen on the previous screen and lets the faculty user submit
 * or lock their marks. onCreate reads the login response and loads students in the order set by
 * the checked radio button; changing that button reloads through onRadioChanged. onResultsLoaded
 * stores the list, hands it to MarkEntryAdapter and sets button visibility from the lock flags.
 * onMarkSubmit and onLockMark check the marks held in that same list and send them in a
 * StudentListRequest. Replies are shown as alerts by onSaved, onResponse and onDeleted, and
 * closing the onSaved alert reloads the list.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.List;

import model.CommonUtils;
import model.value.VerifiedUser;
import model.value.ExamItem;
import model.value.ProgressDialogFragment;
import model.value.UserSession;
import model.value.ExamMark;
import model.value.AcademicSetup;
import model.value.DeviceInfo;
import model.value.StudentListRequest;
import model.value.BaseResponse;
import model.value.FacultyData;
import model.value.StudentResult;

import view.callback.OrderView;
import app.dialog.DialogCallback;

import presenter.MarkEntryPresenter;
import app.presenter2.ChatBridge;

import viewImpl.adapter.MarkEntryAdapter;

public class FacultyMarkEntryStudentActivity extends AppCompatActivity implements OrderView {

    /**
     * Reset to true on every load and set to false when that load finds an unlocked student,
     * which keeps both buttons visible.
     */
    private boolean allMarksEntered = true;

    private MarkEntryPresenter presenter;
    private FacultyData loginResponse;
    private UserSession userInfo;
    /**
     * Set by onResultsLoaded and read by both submit handlers; while it is null or empty, submit
     * and lock send a request with no marks.
     */
    private List<StudentResult> students;
    /**
     * Recreated on every non-empty load; the submit handlers call notifyDataSetChanged on it when
     * they reject a mark.
     */
    private MarkEntryAdapter studentAdapter;

    private Bundle extras;
    /**
     * One fragment instance shared by showLoading and onFinish.
     */
    private ProgressDialogFragment progressDialog;
    private DeviceInfo networkHelper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_student)
    RecyclerView rvStudent;
    @BindView(R.id.tv_total_mark)
    TextView tvTotalMark;
    @BindView(R.id.btn_lock)
    Button btnLock;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.rg_sort)
    RadioGroup radioGroup;
    @BindView(R.id.rb_lname)
    RadioButton lNAme;
    @BindView(R.id.rb_fname)
    RadioButton fName;
    @BindView(R.id.rb_roll_no)
    RadioButton rollNo;

    /**
     * The first load runs with the initially checked button before the listener is registered, so
     * the listener does not repeat it. With no button checked, getCheckedRadioButtonId returns -1
     * and no load happens until the user picks a sort.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_mark_entry_student);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_mark_entry));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        progressDialog = new ProgressDialogFragment();
        networkHelper = new DeviceInfo(this);
        presenter = new ChatBridge(this);
        extras = getIntent().getExtras();
        if (extras != null) {
            loginResponse = (FacultyData) extras.get("BUNDLE_LOGIN_RESPONSE");
            if (loginResponse != null && loginResponse.getUserInfo() != null) {
                userInfo = loginResponse.getUserInfo();
            }
        }

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_fname:
                loadStudents("fname");
                break;
            case R.id.rb_lname:
                loadStudents("lname");
                break;
            case R.id.rb_roll_no:
                loadStudents("rollno");
                break;
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                onRadioChanged(i);
            }
        });
    }

    /**
     * Maps a radio id to the sort key sent to the server; any other id, including -1 for none,
     * sends nothing.
     */
    void onRadioChanged(int checkedId) {
        if (checkedId == R.id.rb_fname) {
            loadStudents("fname");
        } else if (checkedId == R.id.rb_lname) {
            loadStudents("lname");
        } else if (checkedId == R.id.rb_roll_no) {
            loadStudents("rollno");
        }
    }

    /**
     * The seven ids come from the intent built by the mark entry screen and are read again on
     * every call, so a sort change reuses the same selection. Nothing is sent when the intent has
     * no extras or the device is offline.
     */
    void loadStudents(String sortBy) {
        if (getIntent().getExtras() != null) {
            String sessionId = getIntent().getExtras().getString("SESSIONID");
            String subjectId = getIntent().getExtras().getString("SUBJECTID");
            String classExamId = getIntent().getExtras().getString("CLASSEXAMID");
            String courseId = getIntent().getExtras().getString("COURSEID");
            String mediumId = getIntent().getExtras().getString("MEDIUMID");
            String sectionId = getIntent().getExtras().getString("SECTIONID");
            String classSubExam = getIntent().getExtras().getString("CLASSSUBEXAM");

            if (networkHelper.isNetworkConnected()) {
                presenter.getStudents(String.valueOf(userInfo.getSchoolId()),
                        String.valueOf(userInfo.getRegId()),
                        courseId,
                        sessionId,
                        classExamId,
                        classSubExam,
                        subjectId,
                        sectionId,
                        mediumId,
                        sortBy);
            }
        }
    }

    /**
     * Builds one ExamMark per student, in list order, and sends them with lockMarks. The first
     * empty mark shows an alert naming that student and stops the loop, and isTrue then blocks the
     * request. Marks must parse as numbers, since Double.parseDouble throws NumberFormatException
     * otherwise.
     */
    public void onLockMark(View view) {
        StudentListRequest studentListRequest = new StudentListRequest();
        List<ExamMark> studentList = new ArrayList<>();
        boolean isTrue = true;
        studentListRequest.setCollegeId(String.valueOf(userInfo.getSchoolId()));
        studentListRequest.setUserId(String.valueOf(userInfo.getRegId()));
        if (students != null && students.size() > 0) {
            for (StudentResult s : students) {
                ExamMark examMark = new ExamMark();
                if (s.getMarksObtained().isEmpty()) {
                    isTrue = false;
                    CommonUtils.showAlertDialog(FacultyMarkEntryStudentActivity.this, "",
                            "Please enter the mark of " + s.getFullName(), true,
                            new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                    break;
                } else {
                    // marks above the maximum are accepted only as the codes 901, 902 or 903
                    if (Double.parseDouble(s.getMarksObtained()) > s.getMaxMarks()
                            && ((String.valueOf(s.getMarksObtained()).length() > 5)
                            || (Double.parseDouble(s.getMarksObtained()) != 901
                            && Double.parseDouble(s.getMarksObtained()) != 902
                            && Double.parseDouble(s.getMarksObtained()) != 903))) {
                        // Reached when a mark is above the maximum and is not an allowed code
                        // written in at most five characters. With a maximum of 100, "150" lands
                        // here; "901" and "901.0" pass, having 3 and 5 characters; "901.00" has 6
                        // and lands here. The method then returns with nothing sent.
                        studentAdapter.notifyDataSetChanged();
                        return;
                    }
                    // The mark is sent as a double, so "45" goes out as 45.0; the stored string is
                    // not changed.
                    examMark.setMarksObtained(Double.parseDouble(s.getMarksObtained()));
                    examMark.setResultDetailId(s.getResultDetailId());
                    studentList.add(examMark);
                }
            }
        }
        // The request is built and logged even when an empty mark stopped the loop; only the send
        // depends on isTrue.
        studentListRequest.setStudentList(studentList);
        Log.v("JSONRESPO", new Gson().toJson(studentListRequest));
        if (isTrue) {
            presenter.lockMarks(studentListRequest);
        }
    }

    /**
     * Applies the same checks and builds the same request as onLockMark, but sends it through
     * submitMarks; the two methods must be changed together to keep the same rules.
     */
    public void onMarkSubmit(View view) {
        StudentListRequest studentListRequest = new StudentListRequest();
        List<ExamMark> studentList = new ArrayList<>();
        boolean isTrue = true;
        studentListRequest.setCollegeId(String.valueOf(userInfo.getSchoolId()));
        studentListRequest.setUserId(String.valueOf(userInfo.getRegId()));
        if (students != null && students.size() > 0) {
            for (StudentResult s : students) {
                ExamMark examMark = new ExamMark();
                if (s.getMarksObtained().isEmpty()) {
                    isTrue = false;
                    CommonUtils.showAlertDialog(FacultyMarkEntryStudentActivity.this, "",
                            "Please enter the mark of " + s.getFullName(), true,
                            new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                    break;
                } else {
                    // marks above the maximum are accepted only as the codes 901, 902 or 903
                    if (Double.parseDouble(s.getMarksObtained()) > s.getMaxMarks()
                            && ((String.valueOf(s.getMarksObtained()).length() > 5)
                            || (Double.parseDouble(s.getMarksObtained()) != 901
                            && Double.parseDouble(s.getMarksObtained()) != 902
                            && Double.parseDouble(s.getMarksObtained()) != 903))) {
                        // Same rejection as in onLockMark: an out-of-range mark ends the method
                        // with nothing sent.
                        studentAdapter.notifyDataSetChanged();
                        return;
                    }
                    examMark.setMarksObtained(Double.parseDouble(s.getMarksObtained()));
                    examMark.setResultDetailId(s.getResultDetailId());
                    studentList.add(examMark);
                }
            }
        }
        studentListRequest.setStudentList(studentList);
        Log.v("JSONRESPO", new Gson().toJson(studentListRequest));
        if (isTrue) {
            presenter.submitMarks(studentListRequest);
        }
    }

    @Override
    public void onAcademicSetupUpdated(AcademicSetup academicSetup) {

    }

    @Override
    public void onExamItemsLoaded(List<ExamItem> exams) {

    }

    /**
     * Shows the server message in an alert whose button only closes it, without the reload that
     * onSaved does.
     */
    @Override
    public void onDeleted(BaseResponse body) {
        CommonUtils.showAlertDialog(FacultyMarkEntryStudentActivity.this, "", body.getMessage(), body.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRemoved(BaseResponse body) {

    }

    @Override
    public void onAcademicSetupLoaded(AcademicSetup academicSetup) {

    }

    @Override
    public void onAcademicSetupChanged(AcademicSetup academicSetup) {

    }

    @Override
    public void onAcademicSetupSaved(AcademicSetup academicSetup) {

    }

    /**
     * Dismisses first so repeated calls do not show the fragment twice; the catch only logs, so
     * the show below still runs if that dismiss throws.
     */
    @Override
    public void showLoading() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressDialog != null) {
            progressDialog.show(getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(BaseResponse body) {
        CommonUtils.showAlertDialog(FacultyMarkEntryStudentActivity.this, "", body.getMessage(), body.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces the stored list and builds a new adapter on each non-empty load. The header shows
     * the student count and the maximum mark of the first student only.
     */
    @Override
    public void onResultsLoaded(List<StudentResult> students) {
        this.students = students;
        allMarksEntered = true;
        if (students != null && students.size() > 0) {
            for (StudentResult s : students) {
                if (!s.isLocked()) {
                    allMarksEntered = false;
                }
            }
            tvTotalMark.setText("Total Student : " + students.size() + " Maximum Mark -" + students.get(0).getMaxMarks());
            btnLock.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            studentAdapter = new MarkEntryAdapter(this.students, this);
            rvStudent.setLayoutManager(new LinearLayoutManager(this));
            rvStudent.setAdapter(studentAdapter);
        } else {
            btnLock.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            CommonUtils.showAlertDialog(FacultyMarkEntryStudentActivity.this, "", "No student found", true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        // This runs after the branch above and overrides its visibility. When this load has found
        // no unlocked student, both buttons stay hidden, even when the list is empty.
        if (allMarksEntered) {
            btnSubmit.setVisibility(View.GONE);
            btnLock.setVisibility(View.GONE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
            btnLock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVerified(VerifiedUser verifiedUser) {

    }

    /**
     * Closing this alert reloads the list, so onResultsLoaded recomputes the lock flags and button
     * visibility from fresh data.
     */
    @Override
    public void onSaved(final BaseResponse body) {
        CommonUtils.showAlertDialog(FacultyMarkEntryStudentActivity.this, "", body.getMessage(), body.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                // Retry reloads using the sort of the checked radio button.
                onRadioChanged(radioGroup.getCheckedRadioButtonId());
                dialog.dismiss();
            }
        });
    }

    /**
     * The Up arrow closes this screen; true is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
