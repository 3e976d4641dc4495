/*
 * Lets a faculty user pick a class, load that class's student remarks through the presenter,
 * filter them by name, select students one by one or all at once, and send the selected remark ids
 * for approval. onCreate fills classMap from the login data in the intent. The class picker
 * reports back through onValueChanged, which requests the remarks, and onRemarksLoaded installs
 * the adapter. The adapter's selection callbacks, the select-all checkbox, selectAllMode and the
 * static counter work together: onSelectionChanged toggles the checkbox, which re-enters
 * onCheckedChanged. After an approval succeeds, onUpdateSuccess reloads the same class.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.CommonUtils;
import model.value.BaseResponse;
import model.value.ClassDivision;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.RemarkRequest;
import model.value.StudentInfo;
import model.value.StudentRemark;
import model.value.StudentRemarkRequest;
import model.value.UserSession;
import presenter.RemarkPresenter;
import app.presenter2.ProfilePresenter;
import app.ValueListener;
import view.callback.BrandView;
import view.callback.UserDetailView;
import app.dialog.DialogCallback;
import viewImpl.adapter.StudentApproveAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

public class ApproveRemarkActivity extends AppCompatActivity implements BrandView, View.OnClickListener, TextWatcher, ValueListener, CompoundButton.OnCheckedChangeListener, UserDetailView {

    /**
     * Created in onCreate as a ProfilePresenter bound to this activity. Every remark load and
     * approval request goes through it, and its results come back through the view callbacks
     * below.
     */
    RemarkPresenter presenter;
    @BindView(R.id.spi_class_name)
    TextView spiClassName;
    @BindView(R.id.cl_remark)
    ConstraintLayout clRemark;
     @BindView(R.id.toolbar)
     Toolbar toolbar;
    private DeviceInfo activityHelper;
    private SharedPreferences pref;
    /**
     * Full remark list for the current class. It stays unfiltered while the adapter may show a
     * filtered subset. It is null after a load that returned nothing, so filtering, select-all and
     * send then have no list to work on.
     */
    private List<StudentRemark> students;
    private ProgressDialogFragment loader;
    /**
     * Maps each shown class name to its ClassDivision, in the order the login data lists them; a
     * later class with the same name replaces the earlier entry. The picker shows its keys, and
     * onValueChanged, onUpdateSuccess and onClick look up the division by the text in
     * spiClassName.
     */
    private LinkedHashMap<String, ClassDivision> classMap;
    private StudentApproveAdapter studentAdapter;
    /**
     * When false, unchecking the select-all box clears every selection. When true, the uncheck
     * came from deselecting one student, and onCheckedChanged keeps the others unless every flag
     * is still set. onSelectionChanged sets it just before it changes the checkbox.
     */
    public  boolean selectAllMode = false;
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
    /**
     * Read from the REQUESTING_SCREEN extra, with default 0; a value of 1 hides the select-all
     * row.
     */
    private int requestingScreen;
    /**
     * Static, so the count is shared across instances and outlives this screen. The select-all
     * handlers and onRemarksLoaded reset it to 0. onClick counts again from the item flags.
     */
    public static int selectedCount=0;
    FacultyData loginResponse;
    @Override
    public void onStudentsLoaded(List<StudentInfo> students) {

    }


    /**
     * Keeps the students whose name contains the text, ignoring case, and gives only that subset
     * to the adapter. students is left untouched, so clearing the text can restore the whole list.
     * For example, "an" matches both "Anna" and "Jordan".
     */
    private void filterStudents(String filterText) {
        if (students != null) {
            List<StudentRemark> filtered = new ArrayList<>();

            for (StudentRemark student : students) {
                if (student.getStudentName().toLowerCase().contains(filterText.toLowerCase())) {
                    filtered.add(student);
                }
            }
            studentAdapter.setItems(filtered);
        }
    }

    /**
     * Rebuilds classMap from scratch on each call. An empty list shows the not-found alert and
     * leaves the map empty but non-null, so the picker still opens, with no entries.
     */
    public void populateClasses(List<ClassDivision> classes) {

        classMap = new LinkedHashMap<>();
        if (classes.size() == 0) {
            CommonUtils.showAlertDialog(this, "", getString(R.string.error_class_not_found), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {
            for (ClassDivision item : classes) {
                classMap.put(item.getSepClassName(), item);
            }
        }
    }

    @Override
    public void onValueChanged(String String, int RequestCode) {
        switch (RequestCode) {
            case 0:
                spiClassName.setText(String);
                // A name missing from classMap changes the label but loads nothing. The school id
                // comes from preferences (default 0) and the reg id comes from the login session.
                ClassDivision division = classMap.get(String);
                if (division != null ) {
                    Log.e("CLASS " + division.getClassId(), "Division " + division.getDivId());
                    UserSession userSession = loginResponse.getUserInfo();
                    presenter.loadStudentRemarks(String.valueOf(pref.getInt("SP_SCHOOL_ID", 0)), String.valueOf(userSession.getRegId()), String.valueOf(division.getClassId()));
                }
                break;
        }
    }

    @Override
    public void onUpdateSuccess(BaseResponse response) {
        // Reloads remarks for the class whose name is currently shown, so the list reflects the
        // approval, then shows the server's message.
        ClassDivision division = classMap.get(spiClassName.getText().toString());
        if (division != null) {
            Log.e("CLASS " + division.getClassId(), "Division " + division.getDivId());
            UserSession userSession = loginResponse.getUserInfo();
            presenter.loadStudentRemarks(String.valueOf(pref.getInt("SP_SCHOOL_ID", 0)), String.valueOf(userSession.getRegId()), String.valueOf(division.getClassId()));
        }
        Snackbar.make(clRemark, response.getMessage(), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onUserUpdated(BaseResponse baseResponse) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void refreshDialog() {
        // The dismiss and the show are in separate try blocks, so an exception while dismissing a
        // loader that is not showing does not stop it from being shown.
        try {
            if (loader != null) {
                loader.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (loader != null)
                loader.show(getSupportFragmentManager(), getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        if (loader != null) {
            loader.dismiss();
        }
    }


    @Override
    public void onMessage(String message) {

        CommonUtils.showSnackbar(clRemark, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onRemarksLoaded(List<StudentRemark> remarks) {
        // If the box was checked, this fires onCheckedChanged against the previous list before
        // that list is replaced. The counter is reset because the new adapter starts from the
        // flags in the new list.
        ck_student_count.setChecked(false);
        selectedCount = 0;
        if (remarks != null && remarks.size() > 0) {
            students = remarks;
            rvStudentList.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.VISIBLE);
            // A new adapter is built on each load, with this activity passed for its callbacks.
            // filterStudents, onTextChanged and onCheckedChanged rely on studentAdapter existing
            // whenever students is non-null.
            studentAdapter = new StudentApproveAdapter(students, this, this);
            rvStudentList.setAdapter(studentAdapter);
        } else {
            btnSend.setVisibility(View.GONE);
            rvStudentList.setVisibility(View.GONE);
            // Clearing students makes filtering, select-all and send find no list.
            students = null;
            CommonUtils.showAlertDialog(this, "", getString(R.string.no_student_found), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onNone() {

    }
    @Override
    public void onSelectionChanged(boolean z, int i) {
        try {
            if (z) {
                if (selectedCount < i)
                   selectedCount += 1;
                if (selectedCount == i) {
                    selectAllMode = false;
                    ck_student_count.setChecked(true);
                } else {
                    selectAllMode = true;
                    ck_student_count.setChecked(false);
                }
            } else {
                if (selectedCount != 0)
                    selectedCount -= 1;
                selectAllMode = true;
                ck_student_count.setChecked(false);
            }

            String temp = "";
            temp = getApplicationContext().getResources().getString(R.string.send_to_all) + " " + selectedCount + " " + this.getApplicationContext().getResources().getString(R.string.student).toLowerCase();
        } catch (Exception e) {
        }
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.students != null && this.students.size() > 0) {
            String temp;
            if (isChecked) {
                for (StudentRemark student2 : students) {
                    student2.setSelected(true);
                }
                studentAdapter.notifyDataSetChanged();
                selectedCount = students.size();
                String studentc = getString(R.string.send_to_all) + " " + selectedCount + " " + getString(R.string.student).toLowerCase();
            } else {
                if (!selectAllMode) {
                    for (StudentRemark student2 : students) {
                        student2.setSelected(false);
                    }
                    selectedCount = 0;

                    temp = getString(R.string.send_to_all) + " " + selectedCount + " " + getString(R.string.student).toLowerCase();

                    studentAdapter.notifyDataSetChanged();
                } else {
                    // Only clear the selection when every student is currently selected
                    int selected_counter = 0;
                    for (StudentRemark student : students) {
                        if (student.isSelected()) {
                            selected_counter++;
                        }
                    }
                    if (selected_counter == students.size()) {
                        for (StudentRemark student2 : students) {
                            student2.setSelected(false);
                        }
                        selectedCount = 0;

                        temp = getString(R.string.send_to_all) + " " + selectedCount + " " + getString(R.string.student).toLowerCase();

                        studentAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
            }
            return;
        }
        Toast.makeText(this, "No student found", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_send:
                // This local shadows the static counter and is recounted from the item flags, so
                // the send decision does not depend on the shared counter. If students is null,
                // the loop throws, the exception is caught and the count stays 0, which shows the
                // select-student snackbar.
                int selectedCount = 0;
                try{
                    for (StudentRemark student: this.students) {

                        if(student.isSelected())
                            selectedCount = selectedCount+1;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(selectedCount!=0) {
                    List<StudentRemarkRequest> remarks = new ArrayList<>();
                    // Each selected student becomes one StudentRemarkRequest that carries only its
                    // remark id. Selected students hidden by the name filter are still included,
                    // because this loop walks the full list.
                    for (StudentRemark student : this.students) {

                        if (student.isSelected()) {
                            StudentRemarkRequest remark = new StudentRemarkRequest();
                            remark.setStudentRemarkId(String.valueOf(student.getStudentRemarkId()));
                            remarks.add(remark);
                        }
                    }


                    UserSession userSession = loginResponse.getUserInfo();

                    // The request is sent only when the shown class name maps to a division and
                    // the session exists; otherwise nothing is sent and no message appears. The
                    // college id here comes from the session, while the loads use the school id
                    // stored in preferences.
                    ClassDivision division = classMap.get(spiClassName.getText().toString());
                    if (division != null && userSession != null) {
                        RemarkRequest request = new RemarkRequest();
                        request.setRemarks(remarks);
                        request.setCollegeId(String.valueOf(userSession.getSchoolId()));
                        request.setCourseId(String.valueOf(division.getClassId()));
                        request.setUserId(String.valueOf(userSession.getRegId()));
                        Log.v("DATA", new Gson().toJson(request));
                        presenter.approveRemarks(request);
                    }
                }else{
                    CommonUtils.showSnackbar(clRemark, getString(R.string.select_student), Snackbar.LENGTH_SHORT);
                }
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: ButterKnife.bind must run before any bound view is used, and
        // populateClasses runs before the picker listener is set, so classMap is filled when the
        // picker is tapped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_remark);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        pref = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);
        requestingScreen = getIntent().getIntExtra("REQUESTING_SCREEN",0);
        String title = getString(R.string.nav_approve_remark);
        if(requestingScreen==1){
            rlAllStudent.setVisibility(View.GONE);
            title = getString(R.string.nav_approve_remark);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The extra must be present and must be a FacultyData; getFacultyClasses is called on it
        // directly below.
        loginResponse = (FacultyData) this.getIntent().getSerializableExtra("BUNDLE_LOGIN_RESPONSE");

        presenter = new ProfilePresenter(this);
        loader = new ProgressDialogFragment();
        activityHelper = new DeviceInfo(this);
        rvStudentList.setLayoutManager(new LinearLayoutManager(this));
        btnSend.setOnClickListener(this);
        etName.addTextChangedListener(this);
        ck_student_count.setOnCheckedChangeListener(this);
        populateClasses(loginResponse.getFacultyClasses());

        spiClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (classMap != null) {
                    ClassListDialogFragment fragment = new ClassListDialogFragment();
                    fragment.showClassList(getSupportFragmentManager(), new ArrayList<>(classMap.keySet()), 0, getString(R.string.title_select_class), ApproveRemarkActivity.this );
                } else {
                    CommonUtils.showAlertDialog(ApproveRemarkActivity.this, "", getString(R.string.error_class_not_found), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes this screen; other items fall through to the default
        // handling.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (students != null && students.size() > 0 && s != null) {

            if (!s.toString().isEmpty()) {
                filterStudents(s.toString());
            } else {
                studentAdapter.setItems(students);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
