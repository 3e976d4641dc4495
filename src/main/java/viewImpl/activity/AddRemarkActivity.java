/*
 * Lets a faculty user pick one of their classes, load its students, select some or all of them,
 * and submit one remark for that selection. The class list comes from the FacultyData intent extra
 * into classMap. Picking a class in ClassListDialogFragment calls back onValueChanged, which asks
 * a ClassPresenter for students, and onStudentsLoaded builds the list adapter. Selection state
 * lives on each StudentInfo, in the static selectedCount and in allSelected, which the select-all
 * checkbox (onCheckedChanged) and onSelectionChanged keep in step. The send button gathers the
 * selected registration ids into a StudentSubmitRequest for remarkPresenter, and onUserUpdated
 * clears the form and selections afterwards.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ValueListener;
import view.callback.BrandView;
import view.callback.UserDetailView;
import app.dialog.DialogCallback;
import model.CommonUtils;
import model.value.BaseResponse;
import model.value.ClassDivision;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.StudentInfo;
import model.value.StudentRemark;
import model.value.StudentRemarkRequest;
import model.value.StudentSubmitRequest;
import model.value.UserSession;
import presenter.ClassPresenter;
import presenter.RemarkPresenter;
import app.presenter2.FriendBridge;
import app.presenter2.ProfilePresenter;
import viewImpl.adapter.StudentMessageAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

/**
 * Acts as its own listener for the send button, the name filter, the select-all checkbox and the
 * class dialog result, and as the view for both presenters it creates.
 */
public class AddRemarkActivity extends AppCompatActivity implements BrandView, View.OnClickListener,
        TextWatcher, CompoundButton.OnCheckedChangeListener, UserDetailView, ValueListener {

    @BindView(R.id.spi_class_name)
    TextView spiClassName;
    @BindView(R.id.cl_remark)
    ConstraintLayout clRemark;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;

    @BindView(R.id.ck_select_all)
    CheckBox ck_student_count;

    @BindView(R.id.rl_all_student)
    RelativeLayout rlAllStudent;

    @BindView(R.id.btn_send)
    Button btnSend;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.edt_remark)
    EditText edtRemark;

    /**
     * Read once from the intent in onCreate; its class list fills classMap and its user info
     * supplies the ids for the submit request.
     */
    FacultyData loginResponse;
    /**
     * Created in onCreate as a ProfilePresenter bound to this activity; onClick hands it the
     * finished request.
     */
    RemarkPresenter remarkPresenter;
    private ProgressDialogFragment progressDialog;

    /**
     * Keyed by class display name so the text picked in the dialog maps back to its ClassDivision;
     * insertion order keeps the dialog in the order of the faculty's class list, and a repeated
     * name keeps only its last entry.
     */
    private LinkedHashMap<String, ClassDivision> classMap;
    private DeviceInfo classSpinnerHelper;
    private StudentMessageAdapter studentAdapter;
    /**
     * Full student list for the chosen class, or null when none is loaded; filtering shows subsets
     * of these same objects without replacing this list, so selection flags survive a search.
     */
    private List<StudentInfo> students;
    /**
     * Count of selected students; being static it is shared by every instance, and it is reset to
     * 0 when a new list loads or a remark is sent.
     */
    public static int selectedCount;
    /**
     * When true, an unchecked event on the select-all box clears selections only if every student
     * is still selected; onSelectionChanged sets it before unchecking the box so a row change does
     * not wipe the other selections.
     */
    public boolean allSelected = false;

    /**
     * Shared Preference
     */
    private SharedPreferences userPrefs;
    /**
     * From the REQUESTING_SCREEN extra, default 0; value 1 hides the select-all row and uses the
     * send-message title, and the value is also passed to StudentMessageAdapter.
     */
    private int requestingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remark);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Holds SP_SCHOOL_ID, which onValueChanged reads when loading students.
        userPrefs = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);

        requestingScreen = getIntent().getIntExtra("REQUESTING_SCREEN", 0);

        String title = getString(R.string.nav_add_remark);
        if (requestingScreen == 1) {
            rlAllStudent.setVisibility(View.GONE);
            title = getString(R.string.label_send_message);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Required extra: if it is missing, the showClasses call below throws on the null value.
        loginResponse = (FacultyData) getIntent().getSerializableExtra("BUNDLE_LOGIN_RESPONSE");
        remarkPresenter = new ProfilePresenter(this);

        progressDialog = new ProgressDialogFragment();
        classSpinnerHelper = new DeviceInfo(this);
        rvStudentList.setLayoutManager(new LinearLayoutManager(this));

        btnSend.setOnClickListener(this);
        etName.addTextChangedListener(this);
        ck_student_count.setOnCheckedChangeListener(this);

        // Fills classMap before the class picker listener is attached, so a click finds the map
        // already built, even if it is empty.
        showClasses(loginResponse.getFacultyClasses());

        spiClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (classMap != null) {
                    // The 0 passed here comes back as the screen argument of onValueChanged, which
                    // acts only on screen 0.
                    new ClassListDialogFragment().showClassList(getSupportFragmentManager(),
                            new ArrayList<>(classMap.keySet()),
                            0,
                            getString(R.string.title_select_class), AddRemarkActivity.this);
                } else {
                    CommonUtils.showAlertDialog(AddRemarkActivity.this, "",
                            getString(R.string.error_class_not_found), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog flag) {
                            flag.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow enabled in onCreate closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        // Typing is ignored until a non-empty list is loaded; clearing the box restores the full
        // list instead of filtering by empty text.
        if (students != null && students.size() > 0 && s != null) {
            if (!s.toString().isEmpty()) {
                filterStudents(s.toString());
            } else {
                studentAdapter.setStudents(students);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Filter Student List
     *
     * @param value Search Text
     */
    private void filterStudents(String value) {

        if (students != null) {
            List<StudentInfo> items = new ArrayList<>();
            for (StudentInfo item : students) {
                // First and last name are joined with no space and compared case-insensitively, so
                // for Ann Lee the query "nle" matches "annlee" but "ann lee" does not.
                if ((item.getFirstName() + item.getLastName())
                        .toLowerCase()
                        .contains(value.toLowerCase())) {
                    items.add(item);
                }
            }

            // The adapter gets the same StudentInfo objects, so selections made while filtered
            // stay on the full list.
            studentAdapter.setStudents(items);
        }
    }

    /**
     * Rebuilds classMap from the given list; a null or empty list leaves the map empty and shows
     * the class-not-found alert.
     */
    public void showClasses(List<ClassDivision> classList) {
        classMap = new LinkedHashMap<>();
        if (classList != null && classList.size() > 0) {

            for (ClassDivision classDivision : classList) {
                classMap.put(classDivision.getSepClassName(), classDivision);
            }
        } else {
            CommonUtils.showAlertDialog(this, "",
                    getString(R.string.error_class_not_found), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog flag) {
                            flag.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onValueChanged(String value, int screen) {
        // Screen 0 is the class picker opened from spiClassName; results for other screens are
        // ignored.
        if (screen == 0) {
            spiClassName.setText(value);

            ClassDivision classDivision = classMap.get(value);

            if (classDivision != null) {
                // A new ClassPresenter is created for each class selection, bound to this
                // activity.
                ClassPresenter denominationPresenter = new FriendBridge(this);
                android.util.Log.e("CLASS " + classDivision.getClassId(), "Division " + classDivision.getDivId());
                // Ids pass through String.valueOf and Integer.parseInt, so any id type becomes an
                // int, and a non-numeric id throws NumberFormatException; the school id is 0 when
                // the preference is absent.
                denominationPresenter.loadStudents(userPrefs.getInt("SP_SCHOOL_ID", 0),
                        Integer.parseInt(String.valueOf(classDivision.getClassId())),
                        Integer.parseInt(String.valueOf(classDivision.getDivId())));

            }
        }
    }

    @Override
    public void onStudentsLoaded(List<StudentInfo> studentResponseData) {

        // The box is unchecked before students is replaced, so if it was checked the listener
        // clears flags on the previous list; selectedCount is then reset for the new one.
        ck_student_count.setChecked(false);
        selectedCount = 0;
        // A list counts as loaded only if it is non-empty and its first entry has a first name;
        // otherwise the list, remark box and send button are hidden and students becomes null.
        if (studentResponseData != null && studentResponseData.size() > 0 && studentResponseData.get(0).getFirstName() != null) {

            students = studentResponseData;
            rvStudentList.setVisibility(View.VISIBLE);
            edtRemark.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.VISIBLE);

            // The adapter receives the UserInfo intent extra, requestingScreen and this activity
            // as its listener.
            studentAdapter = new StudentMessageAdapter(this,
                    students,
                    getIntent().getStringExtra("UserInfo")
                    , requestingScreen, this);

            rvStudentList.setAdapter(studentAdapter);
        } else {
            edtRemark.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
            rvStudentList.setVisibility(View.GONE);

            students = null;

            CommonUtils.showAlertDialog(this, "",
                    getString(R.string.no_student_found), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog flag) {
                            flag.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onUpdateSuccess(BaseResponse response) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no list loaded, toggling the box only shows a toast and leaves the box in its new
        // state.
        if (students != null && students.size() > 0) {
            // Checking selects every student, including any hidden by the name filter, and sets
            // selectedCount to the full list size.
            if (isChecked) {
                for (StudentInfo obj : students) {
                    obj.setSelected(true);
                }
                studentAdapter.notifyDataSetChanged();
                selectedCount = students.size();
                String sendto = getString(R.string.send_to_all) + " " + selectedCount + " " + getString(R.string.student).toLowerCase();
            } else {
                // allSelected false means the box was unchecked directly, so every selection is
                // cleared.
                if (!allSelected) {
                    for (StudentInfo obj : students) {
                        obj.setSelected(false);
                    }
                    selectedCount = 0;
                    String sendto = getString(R.string.send_to_all) + " " + selectedCount + " " + getString(R.string.student).toLowerCase();
                    studentAdapter.notifyDataSetChanged();
                } else {
                    // allSelected true means a row change unchecked the box; selections are kept
                    // unless every student is still selected, so with 3 of 4 selected the method
                    // returns early.
                    int checkall = 0;
                    for (StudentInfo obj : students) {
                        if (obj.isSelected()) {
                            checkall++;
                        }
                    }

                    if (checkall != students.size()) {
                        return;
                    }

                    for (StudentInfo obj : students) {
                        obj.setSelected(false);
                    }
                    selectedCount = 0;
                    String sendto = getString(R.string.send_to_all) + " " + selectedCount + " " + getString(R.string.student).toLowerCase();
                    studentAdapter.notifyDataSetChanged();
                }
            }
        } else {
            Toast.makeText(this, "No student found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refreshDialog() {
        // Dismissing first lets the same fragment be shown again; an exception in either step is
        // printed and does not stop the other step.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (progressDialog != null) {
                progressDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectionChanged(boolean isChecked, int size) {
        try {
            if (isChecked) {
                // The guard stops increments once the count passes size. Reaching exactly size
                // checks the select-all box, whose listener marks everyone and sets selectedCount
                // to the list size; for example, size 3 and count 2 becomes 3 and checks the box.
                // setChecked calls the listener only when the state actually changes.
                if (selectedCount <= size) {
                    ++selectedCount;
                }
                if (selectedCount == size) {
                    allSelected = false;
                    ck_student_count.setChecked(true);
                } else {
                    allSelected = true;
                    ck_student_count.setChecked(false);
                }
            } else {
                // The count never goes below 0; allSelected is set before unchecking so
                // onCheckedChanged keeps the other selections.
                if (selectedCount != 0) {
                    --selectedCount;
                }
                allSelected = true;
                ck_student_count.setChecked(false);
            }

            String sendto = getApplicationContext().getResources().getString(R.string.send_to_all) + " " + selectedCount + " " + getApplicationContext().getResources().getString(R.string.student).toLowerCase();
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_send) {

            int checkall = 0;
            // With no list loaded, iterating students throws; the exception is printed and
            // checkall stays 0, which leads to the select-student snackbar.
            try {
                for (StudentInfo obj : students) {
                    if (obj.isSelected()) {
                        checkall++;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (checkall != 0) {
                List<StudentRemarkRequest> studentList = new ArrayList<>();

                // Only the registration ids of selected students go into the request, in list
                // order, including students hidden by the current filter.
                for (StudentInfo obj : students) {
                    if (obj.isSelected()) {
                        StudentRemarkRequest studentRemarkRequest = new StudentRemarkRequest();
                        studentRemarkRequest.setStudentId(String.valueOf(obj.getRegId()));
                        studentList.add(studentRemarkRequest);
                    }
                }

                UserSession session = loginResponse.getUserInfo();
                // Without user info the send stops with no message shown.
                if (session == null) {
                    return;
                }
                final String remark = edtRemark.getText().toString();
                // The remark is checked only for emptiness, so whitespace-only text is still sent.
                if (!remark.isEmpty()) {
                    StudentSubmitRequest request = new StudentSubmitRequest();
                    request.setStudentList(studentList);
                    request.setUserId(String.valueOf(session.getRegId()));
                    // The session's school id is sent in the collegeId field.
                    request.setCollegeId(String.valueOf(session.getSchoolId()));
                    request.setRemark(remark);

                    //Log Request
                    android.util.Log.v("DATA", new Gson().toJson(request));

                    remarkPresenter.addRemark(request);
                } else {
                    CommonUtils.showSnackbar(clRemark, "Please Enter Remark", -1);
                }
            } else {
                CommonUtils.showSnackbar(clRemark, getString(R.string.select_student), -1);

            }
        }
    }

    @Override
    public void onMessage(String msg) {
        CommonUtils.showSnackbar(clRemark, msg, -1);
    }

    @Override
    public void onNone() {

    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Clears the remark text, every selection flag, both counters and the select-all box, then
     * shows the response message. allSelected is reset before unchecking, so the box listener
     * clears selections rather than keeping them.
     */
    @Override
    public void onUserUpdated(BaseResponse baseResponse) {
        edtRemark.setText("");
        if (students != null && students.size() > 0) {
            for (StudentInfo obj : students) {
                obj.setSelected(false);
            }
        }
        selectedCount = 0;
        allSelected = false;
        ck_student_count.setChecked(false);
        studentAdapter.notifyDataSetChanged();
        CommonUtils.showSnackbar(clRemark, baseResponse.getMessage(), -1);
    }

    @Override
    public void onRemarksLoaded(List<StudentRemark> data) {

    }
}
