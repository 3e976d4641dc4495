/*
 * Lets a faculty user pick a class and a division, load that division's students, narrow the list
 * by name and gender, tick students, and pass the ticked ones to MessageSendActivity as JSON.
 * setupClassSpinner groups the faculty's subjects from the login extra by class name. Choosing a
 * class fills the division spinner, and choosing a division asks a FriendBridge presenter for
 * students when the network is up. onStudentsLoaded stores the list and builds the adapter; after
 * that, the name box, the gender radios and the select-all check box all work on that shared list
 * and on the static selectedCount. The check box listener is detached whenever code sets its
 * state, so that setting it does not run the bulk select.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.CommonUtils;
import model.value.ProgressDialogFragment;
import model.value.StudentInfo;
import model.value.FacultySubjectInfo;
import model.value.DeviceInfo;
import model.value.FacultyData;

import view.callback.BrandView;
import app.dialog.DialogCallback;

import viewImpl.adapter.StudentMessageAdapter;
import presenter.ClassPresenter;
import app.presenter2.FriendBridge;

/**
 * The activity is its own listener for both spinners, the send button, the name text box and the
 * select-all check box, and it is the BrandView callback for the presenter and the adapter.
 */
public class BroadcastActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, BrandView, View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener
{
    @BindView(R.id.spi_class_name)
    Spinner spiClassName;
    @BindView(R.id.spi_div_name)
    Spinner spiDivName;
    @BindView(R.id.cl_broadcast_message)
    ConstraintLayout clBroadcastMessage;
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
    @BindView(R.id.rb_gender)
    RadioGroup rbGender;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    /**
     * Count of ticked students shown in the check box text. It is static, so every instance of
     * this activity shares it; it is reset to 0 on setup and on each load.
     */
    public static int selectedCount;
    /**
     * Read from the REQUESTING_SCREEN extra, defaulting to 0. A value of 1 hides the send-to-all
     * row and changes the title, and the value is also handed to the adapter.
     */
    private int requestingScreen;

    // Helper fields
    private LinkedHashMap<String, List<FacultySubjectInfo>> classDivisions;
    /**
     * Full student list of the current division. It is null until a non-empty list arrives, and
     * null again after an empty one; filtering never changes it and only hands the adapter a
     * subset.
     */
    private List<StudentInfo> students;
    /**
     * Maps each division name of the selected class to its subject record. It is rebuilt on every
     * class pick and read when a division is picked.
     */
    private LinkedHashMap<String, FacultySubjectInfo> divisionMap;
    private ProgressDialogFragment loader;
    private SharedPreferences userPrefs;
    private StudentMessageAdapter studentAdapter;
    private DeviceInfo networkHelper;
    /**
     * False when the last tick made every student selected; true after a tick that left some
     * unselected, or after any untick.
     */
    public boolean partiallySelected = false ;
    
    /**
     * populate spinner to pick division
     */
    private void populateDivisions()
    {
        // Keys of classDivisions are the same class names shown in the class spinner, so the
        // selected text finds its list directly.
        List<FacultySubjectInfo> listDiv = classDivisions.get(spiClassName.getSelectedItem().toString());
        divisionMap = new LinkedHashMap<>();
        for (FacultySubjectInfo obj : listDiv)
        {
            // A repeated division name keeps its first position in the spinner but maps to the
            // last record with that name.
            divisionMap.put(obj.getDivName(), obj);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.style_listview, new ArrayList<>(divisionMap.keySet()));
        spiDivName.setAdapter(adapter);
    }
    
    
    /**
     * Shows students whose first and last name contain the query (ignoring case) and whose gender
     * description equals gender; "ALL" skips the gender test. Selected matches are counted so the
     * select-all box is checked only when every shown student is ticked: for example, 3 matches
     * with 3 ticked checks it, and 3 matches with 2 ticked unchecks it.
     */
    private void filterStudents(String query, String gender)
    {
        if (students == null) return;
        List<StudentInfo> filtered = new ArrayList<>();
        int c = 0;
        for (StudentInfo studentInfo : students)
        {
            // The names are joined with no space, so "annsmith" matches a student named Ann Smith
            // but "ann smith" does not.
            String name = studentInfo.getFirstName() + studentInfo.getLastName();
            if (gender.equals("ALL"))
            {
                if (name.toLowerCase().contains(query.toLowerCase()))
                {
                    filtered.add(studentInfo);
                    if (studentInfo.isSelected())
                        c++;
                }
            }
            else
            {
                if (name.toLowerCase().contains(query.toLowerCase()) && studentInfo.getGenderDescription().equals(gender))
                {
                    filtered.add(studentInfo);
                    if (studentInfo.isSelected())
                        c++;
                }
            }
        }
        
        // Detached so that setting the state here does not trigger onCheckedChanged and select or
        // clear the whole list.
        ck_student_count.setOnCheckedChangeListener(null);
        // With no matches the box keeps whatever state it had before.
        if (filtered.size() != 0)
        {
            ck_student_count.setChecked(c == filtered.size());
        }
        ck_student_count.setOnCheckedChangeListener(this);
        // The adapter gets the subset; the selection flags stay on the shared StudentInfo objects,
        // so ticks survive a change of filter.
        studentAdapter.setStudents(filtered);
    }
    
    /**
     * load all students of selected division
     */
    private void loadDivisionStudents()
    {
        // check division spinner is not empty
        if (spiDivName.getSelectedItemPosition() > -1)
        {
            // A selected position above -1 means the spinner holds an item, so the name is a key
            // put in divisionMap by populateDivisions.
            FacultySubjectInfo faclSubjInfo = divisionMap.get(spiDivName.getSelectedItem().toString());
            ClassPresenter p = new FriendBridge(this);
            
            Log.e("CLASS " + faclSubjInfo.getClassId(), "Division " + faclSubjInfo.getDivId());
            // School id saved in the SP_USER_INFO preferences; 0 is used when it is absent.
            int schoolId = userPrefs.getInt("SP_SCHOOL_ID", 0);
            // load students of selected division
            p.loadStudents(schoolId, Integer.parseInt(faclSubjInfo.getClassId()), Integer.parseInt(faclSubjInfo.getDivId()));
        }
    }
    
    /**
     * setup class and division spinners
     */
    public void setupClassSpinner()
    {
        // Clears the count and every tick before the spinners are rebuilt.
        selectedCount = 0;
        // On the call from onCreate, students is still null; the exception thrown by the loop is
        // caught and printed, so setup goes on.
        try
        {
            for (StudentInfo students : students)
            {
                students.setSelected(false);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    
        ck_student_count.setText(getApplicationContext().getResources().getString(R.string.send_to_all) + " " + 0 + " " + getApplicationContext().getResources().getString(R.string.student).toLowerCase());
        // Login data passed under BUNDLE_LOGIN_RESPONSE; when it is missing, both spinners stay
        // empty.
        FacultyData facultyDataInfo = (FacultyData) getIntent().getSerializableExtra("BUNDLE_LOGIN_RESPONSE");
        if (facultyDataInfo != null)
        {
            // fill class Spinner with all class of logged faculty
            if (facultyDataInfo.getFacultyClasses() == null)
            {
                // A null class list stops here, and the class spinner gets no adapter.
                CommonUtils.showSnackbar(clBroadcastMessage, getString(R.string.no_class_found), -1);
            }
            else
            {
                // Groups subjects by class name in first-seen order; each class maps to all of its
                // subject records, and populateDivisions later keys those records by division.
                classDivisions = new LinkedHashMap<>();
                if (facultyDataInfo.getFacultySubjects() != null)
                {
                    for (FacultySubjectInfo obj : facultyDataInfo.getFacultySubjects())
                    {
                        if (classDivisions.containsKey(obj.getClassName()))
                        {
                            classDivisions.get(obj.getClassName()).add(obj);
                        }
                        else
                        {
                            List<FacultySubjectInfo> ld = new ArrayList<>();
                            ld.add(obj);
                            classDivisions.put(obj.getClassName(), ld);
                        }
                    }
                }
                else
                {
                    // With no subjects the map stays empty, and the class spinner below still
                    // receives an empty adapter.
                    Toast.makeText(getApplicationContext(), getString(R.string.error_class_not_found), Toast.LENGTH_LONG).show();
                }
                
                ArrayAdapter<String> adapter = new ArrayAdapter<>(BroadcastActivity.this, R.layout.style_listview, new ArrayList<>(classDivisions.keySet()));
                spiClassName.setAdapter(adapter);
            }
        }
        
    }
    
    /**
     * Moves selectedCount by one for each tick or untick and syncs the select-all box, which is
     * checked only when the count equals studentCount. For example, with studentCount 3 and a
     * count of 2, an add makes 3 and checks the box; a remove then makes 2 again, unchecks it and
     * sets partiallySelected.
     */
    @Override
    public void onSelectionChanged(boolean add, int studentCount)
    {
        try
        {
            if (add)
            {
                // Increments only while the count is not above studentCount.
                if (selectedCount <= studentCount)
                {
                    selectedCount++;
                }
                if (selectedCount == studentCount)
                {
                    partiallySelected = false ;
                    ck_student_count.setOnCheckedChangeListener(null);
                    ck_student_count.setChecked(true);
                }
                else
                {
                    partiallySelected = true;
                    ck_student_count.setOnCheckedChangeListener(null);
                    ck_student_count.setChecked(false);
                }
            }
            else
            {
                // Keeps the count from going below zero.
                if (selectedCount != 0)
                {
                    selectedCount--;
                }
                partiallySelected = true;
                ck_student_count.setOnCheckedChangeListener(null);
                ck_student_count.setChecked(false);
                
            }
            // Re-attached after both branches, so user taps on the box reach onCheckedChanged
            // again.
            ck_student_count.setOnCheckedChangeListener(this);
            ck_student_count.setText(getApplicationContext().getResources().getString(R.string.send_to_all) + " " + selectedCount + " " + getApplicationContext().getResources().getString(R.string.student).toLowerCase());
    
        }
        catch (Exception e)
        {
        
        }
    }
    
    @Override
    public void hideLoading()
    {
        if (loader != null)
        {
            loader.dismiss();
        }
    }
    
    @Override
    public void afterTextChanged(Editable s)
    {
    
    }
    
    /**
     * Each step has its own try, so a failing dismiss does not stop the show. The tag is this
     * class's simple name.
     */
    @Override
    public void refreshDialog()
    {
        // dismiss the loader, then show it again
        try
        {
            if (loader != null)
            {
                loader.dismiss();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            if (loader != null)
                loader.show(getSupportFragmentManager(), this.getClass().getSimpleName());
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    
    }
    
    @Override
    public void onNone()
    {
    
    }
    
    /**
     * Runs when the user toggles select-all. It sets or clears the flag across the full student
     * list, limited to the checked gender but not to the name filter, then recounts selectedCount
     * over the whole list. For example, with Female checked and 5 students, of whom 2 are female
     * and 1 male is already ticked, checking the box ticks both females and the count becomes 3.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (students != null && students.size() > 0)
        {
            if (isChecked)
            {
                int count = 0;
                for (StudentInfo studentInfo : students)
                {
                    // With no radio checked, no case matches, and no student changes.
                    switch (rbGender.getCheckedRadioButtonId())
                    {
                        case R.id.rb_male:
                            if (studentInfo.getGenderDescription().equals("MALE"))
                                studentInfo.setSelected(true);
                            break;
                        case R.id.rb_female:
                            if (studentInfo.getGenderDescription().equals("FEMALE"))
                                studentInfo.setSelected(true);
                            break;
                        case R.id.rb_other:
                            if (studentInfo.getGenderDescription().equals("OTHER"))
                                studentInfo.setSelected(true);
                            break;
                        case R.id.rb_all:
                            studentInfo.setSelected(true);
                            break;
                    }
                    // Counts every ticked student, including ticks of other genders left from
                    // earlier.
                    if (studentInfo.isSelected())
                    {
                        count++;
                    }
                }
                // Redraws whatever rows the adapter currently holds, which may be a filtered
                // subset.
                studentAdapter.notifyDataSetChanged();
                selectedCount = count;
                ck_student_count.setText(getString(R.string.send_to_all) + " " + selectedCount + " " + getString(R.string.student).toLowerCase());
            }
            else
            {
                int count = 0;
                for (StudentInfo studentInfo : students)
                {
                    switch (rbGender.getCheckedRadioButtonId())
                    {
                        case R.id.rb_male:
                            if (studentInfo.getGenderDescription().equals("MALE"))
                                studentInfo.setSelected(false);
                            break;
                        case R.id.rb_female:
                            if (studentInfo.getGenderDescription().equals("FEMALE"))
                                studentInfo.setSelected(false);
                            break;
                        case R.id.rb_other:
                            if (studentInfo.getGenderDescription().equals("OTHER"))
                                studentInfo.setSelected(false);
                            break;
                        case R.id.rb_all:
                            studentInfo.setSelected(false);
                            break;
                    }
                    if (studentInfo.isSelected())
                    {
                        count++;
                    }
                }
                
                studentAdapter.notifyDataSetChanged();
                // Unchecking under one gender leaves ticks of other genders in the count.
                selectedCount = count;
                
                ck_student_count.setText(getString(R.string.send_to_all) + " " + selectedCount + " " + getString(R.string.student).toLowerCase());
            }
        }
        else
        {
            Toast.makeText(this, "No student found", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Handles only the send button. The gender group also routes its clicks here, and those are
     * ignored.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_send)
        {
            int count = 0;
            // When no list is loaded, the loop throws on null; the exception is caught, the count
            // stays 0, and the snackbar asks the user to select students.
            try
            {
                // Reads the full list, so ticked students hidden by the current filter are sent
                // too.
                for (StudentInfo studentInfo : students)
                {
                    if (studentInfo.isSelected())
                    {
                        count++;
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            if (count != 0)
            {
                List<StudentInfo> selectedStd = new ArrayList<>();
                for (StudentInfo studentInfo : students)
                {
                    if (studentInfo.isSelected())
                    {
                        selectedStd.add(studentInfo);
                    }
                }
                // open the message screen for the selected students
                Intent intent = new Intent(BroadcastActivity.this, MessageSendActivity.class);
                // The selected students travel as one Gson JSON array string under STUDENT_LIST.
                intent.putExtra("STUDENT_LIST", new Gson().toJson(selectedStd));
                // Header text for the next screen; for example, 4 ticked students give "Broadcast
                // message to 4 Students".
                intent.putExtra("MESSAGE_TO", "Broadcast message to " + selectedStd.size() + " Students");
                startActivity(intent);
            }
            else
            {
                CommonUtils.showSnackbar(clBroadcastMessage, getString(R.string.select_student), -1);
            }
        }
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast);
        // Butter knife binding
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // This preferences file supplies SP_SCHOOL_ID when students are loaded.
        userPrefs = getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        requestingScreen = getIntent().getIntExtra("REQUESTING_SCREEN", 0);
    
        String title = getString(R.string.label_broadcast);
        // Screen 1 hides the send-to-all row and uses the send-message title instead of the
        // broadcast title.
        if (requestingScreen == 1)
        {
            rlAllStudent.setVisibility(View.GONE);
            title = getString(R.string.label_send_message);
        }
    
        // Set title of toolbar
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        loader = new ProgressDialogFragment();
        // Checked before each division load, so no request is made while offline.
        networkHelper = new DeviceInfo(this);
        rvStudentList.setLayoutManager(new LinearLayoutManager(this));
        // Add items listener
        spiClassName.setOnItemSelectedListener(this);
        spiDivName.setOnItemSelectedListener(this);
        
        // Add click listener for send button
        btnSend.setOnClickListener(this);
        etName.addTextChangedListener(this);
        rbGender.setOnClickListener(BroadcastActivity.this);
    
        // Attached before any list exists; toggling the box then only shows the "No student found"
        // toast.
        ck_student_count.setOnCheckedChangeListener(this);
        // Checked before the group's change listener is set below, so this does not run
        // filterStudents.
        rbAll.setChecked(true);
        // Needs ck_student_count bound and its listener set first, because it resets the count
        // text.
        setupClassSpinner();
    
        // A gender change filters with the text typed in etName.
        rbGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Each radio maps to the gender string compared against each student's gender
                // description.
                switch (checkedId)
                {
                    case R.id.rb_all:
                        filterStudents(etName.getText().toString(), "ALL");
                        break;
    
                    case R.id.rb_male:
                        filterStudents(etName.getText().toString(), "MALE");
                        break;
    
                    case R.id.rb_female:
                        filterStudents(etName.getText().toString(), "FEMALE");
                        break;
                    case R.id.rb_other:
                        filterStudents(etName.getText().toString(), "OTHER");
                        break;
                }
            }
        });
    }
    
    /**
     * A class pick rebuilds the division list. A division pick loads its students, but only when
     * the device reports a network connection.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        switch (parent.getId())
        {
            case R.id.spi_class_name:
                populateDivisions();
                break;
            case R.id.spi_div_name:
                if (networkHelper.isNetworkConnected())
                {
                    loadDivisionStudents();
                }
                else
                {
                    CommonUtils.showSnackbar(clBroadcastMessage, getString(R.string.error_no_internet), -1);
                }
        }
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Get id of selected menu item
        int id = item.getItemId();
        // check when user click on back button of toolbar
        if (id == android.R.id.home)
        {
            finish();
        }
        // Home still goes on to the superclass after finish is called.
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Re-filters on every keystroke using the typed text and the checked gender. It does nothing
     * before a non-empty list is loaded.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (students == null || students.size() <= 0) return;
        if (s == null) return;
        String gender;
        switch (rbGender.getCheckedRadioButtonId())
        {
            case R.id.rb_male:
                gender = "MALE";
                break;
            case R.id.rb_female:
                gender = "FEMALE";
                break;
            case R.id.rb_all:
                gender = "ALL";
                break;
            case R.id.rb_other:
                gender = "OTHER";
                break;
            default:
                // With no radio checked, the filter compares each student's gender description
                // against the empty string.
                gender = "";
                break;
        }
        filterStudents(s.toString(), gender);
        
    }
    
    /**
     * Receives a division's students. It resets the count and the check box first, then either
     * installs a new adapter on the list or hides the list and alerts.
     */
    @Override
    public void onStudentsLoaded(List<StudentInfo> studentInfoList)
    {
        // The listener is still attached here, so if the box was checked, this runs
        // onCheckedChanged and clears ticks on the previous list.
        ck_student_count.setChecked(false);
        selectedCount = 0;
        ck_student_count.setText(getApplicationContext().getResources().getString(R.string.send_to_all) + " " + 0 + " " + getApplicationContext().getResources().getString(R.string.student).toLowerCase());
        // A list is accepted only if it is non-null, non-empty and its first student has a first
        // name.
        if (studentInfoList != null && studentInfoList.size() > 0 && studentInfoList.get(0).getFirstName() != null)
        {
            students = studentInfoList;
            String sendTo = "Send to all " + studentInfoList.size() + " students";
            rvStudentList.setVisibility(View.VISIBLE);
            // The adapter gets this activity as its callback, along with the UserInfo extra and
            // requestingScreen.
            studentAdapter = new StudentMessageAdapter(this, students, getIntent().getStringExtra("UserInfo"), requestingScreen, BroadcastActivity.this);
            rvStudentList.setAdapter(studentAdapter);
        }
        else
        {
            rvStudentList.setVisibility(View.GONE);
            // Clearing the list makes the filters return early and makes select-all show its
            // toast.
            students = null;
            CommonUtils.showAlertDialog(this, "", getString(R.string.no_student_found), true, new DialogCallback()
            {
                @Override
                public void onDialog(Dialog dialog)
                {
                    dialog.dismiss();
                }
            });
        }
    }
}
