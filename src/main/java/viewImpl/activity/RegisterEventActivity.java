/*
 * Lets a faculty user choose a calendar event, then a class and one of its divisions, load that
 * division's students, tick students and send them as one JSON registration request. onCreate
 * reads the login data from the intent, builds the class and division maps from it and asks the
 * presenter for data. Picker dialogs return each choice through onValueChanged, tagged with the
 * same filter code passed to showClassList: 0 for class, 2 for division, 9 for event. The static
 * selectedStudents map and the selectedCount and preselectedCount pair are shared by
 * onSummaryLoaded, the select-all listener, onStatusChanged and submitRegistration.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import java.util.Map;

import app.ValueListener;
import app.dialog.DialogCallback;
import app.registration.StudentView;
import model.CommonUtils;
import model.value.BaseResponse;
import model.value.CalendarEvent;
import model.value.ClassDivision;
import model.value.EventListResponse;
import model.value.EventRequest;
import model.value.EventType;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.StudentAttendanceList;
import model.value.StudentInfo;
import model.value.UserSession;
import contract.data.EventPresenter;
import app.network.ConfigurationPresenter;

import viewImpl.adapter.StudentSelectAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

/**
 * Screen for registering students of one class division for a calendar event. The user picks an
 * event, then a class, then a division, ticks students and submits. Picker choices come back
 * through onValueChanged and student ticks come back through onStatusChanged.
 */
public class RegisterEventActivity 
extends AppCompatActivity
implements ValueListener, View.OnClickListener, StudentView {

    /**
     * The generated binding class assigns these fields directly during ButterKnife.bind, so they
     * must stay non-private.
     */
    @BindView(R.id.llRegisterEvent)
    LinearLayout llRegisterEvent;
    @BindView(R.id.tv_event_list)
    TextView tvEventSpin;
    @BindView(R.id.tv_class)
    TextView tvClassSpin;
    @BindView(R.id.tv_division)
    TextView tvDivSpin;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.ck_all_select_student)
    CheckBox ckSelectAll;
    @BindView(R.id.btn_register_event)
    Button btnRegisterEvent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private UserSession currentUser;
    private FacultyData loginResponse;
    /**
     * Maps event name to calendar id and is rebuilt by showEventList, keeping response order for
     * the picker. A repeated name keeps the later id.
     */
    private LinkedHashMap<String, Integer> eventIdMap;
    /**
     * Maps division name to division for the class currently shown in tvClassSpin.
     * showDivisionPicker rebuilds it whenever a class is set.
     */
    private LinkedHashMap<String, ClassDivision> divisionInfoMap;
    private LinkedHashMap<String, Integer> divisionCodeMap;
    /**
     * Maps class name to its divisions, in the order the classes first appear in the login data.
     */
    private LinkedHashMap<String, List<ClassDivision>> classDivisionsMap;

    /**
     * Counts ticked students that are editable. It is static, so it is shared by every instance of
     * this activity.
     */
    private static int selectedCount = 0;
    /**
     * Maps registration id (as a string) to student. It is static, so entries outlive one activity
     * instance until a new division is picked.
     */
    public static LinkedHashMap<String, StudentInfo> selectedStudents = new LinkedHashMap<>();
    /**
     * Rebuilt on each submit from every entry of selectedStudents, whether ticked or not.
     */
    List<StudentInfo> studentList;

    private ProgressDialogFragment loadingDialog;
    private EventPresenter presenter;

    int divisionStrength = 0;
    /**
     * Set by onStatusChanged so that unticking the select-all box programmatically does not clear
     * the other students' ticks.
     */
    private boolean suppressCheckEvents = false;
    /**
     * Number of editable students in the loaded list. Select-all turns on when selectedCount
     * reaches it.
     */
    private int preselectedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_register_event);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout. The listener calls below need the bound fields to be non-null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(getString(R.string.title_register_event));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        tvClassSpin.setOnClickListener(this);
        tvDivSpin.setOnClickListener(this);
        tvEventSpin.setOnClickListener(this);
        btnRegisterEvent.setOnClickListener(this);

        // The presenter receives this activity as its StudentView, so its results arrive through
        // the callback methods below.
        presenter = new ConfigurationPresenter(this);
        loadingDialog = new ProgressDialogFragment();

        // Without the login extra, loginResponse stays null, nothing is requested and every map
        // stays null, so the pickers open nothing.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            loginResponse = (FacultyData) extras.getSerializable("BUNDLE_LOGIN_RESPONSE");
        }
        if(loginResponse != null){
            currentUser = loginResponse.getUserInfo();
            if(currentUser != null){
                presenter.loadClassList(currentUser.getSchoolId(), currentUser.getUaId());
            }
            if(loginResponse.getFacultyClasses() != null){
                // Class and division choices come from the login data itself, not from a network
                // call.
                buildDivisionMaps(loginResponse.getFacultyClasses());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        // The toolbar's up arrow closes the screen.
        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(BaseResponse response) {
        // The flag passed is the inverse of isError, so error and success messages are shown
        // differently by the helper.
        CommonUtils.showAlertDialog(this, "", response.getMessage(), !response.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * These StudentView callbacks have empty bodies here, so any such result is ignored on this
     * screen.
     */
    @Override
    public void onReportLoaded(List<EventType> list) {

    }

    @Override
    public void onEventsLoaded(List<CalendarEvent> list) {

    }

    @Override
    public void onLockFailed(BaseResponse response) {

    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            // Until buildDivisionMaps has run, tapping the class field does nothing.
            case R.id.tv_class:{
                if(classDivisionsMap != null){
                    ClassListDialogFragment dialog = new ClassListDialogFragment();
                    dialog.showClassList(getSupportFragmentManager(),
                            new ArrayList<>(classDivisionsMap.keySet()),
                            0, getString(R.string.title_select_class),
                            this);
                }
            }
            break;
            case R.id.tv_division:{
                showDivisionPicker();
            }
            break;
            // Opens the event picker with filter code 9 only after showEventList has added at
            // least one event. Otherwise it shows an alert.
            case R.id.tv_event_list:{
                if(eventIdMap != null && eventIdMap.size() != 0){
                    ClassListDialogFragment dialog = new ClassListDialogFragment();
                    dialog.showClassList(getSupportFragmentManager(),
                            new ArrayList<>(eventIdMap.keySet()),
                            9, getString(R.string.title_select_event_name),
                            RegisterEventActivity.this);
                }else{
                    CommonUtils.showAlertDialog(this, "", getString(R.string.error_no_event_found), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    } );
                }
            }
            break;
            case R.id.btn_register_event:{
                Log.v("StudentList", String.valueOf(selectedStudents.size()));
                // Registration needs class and division text and an event name that maps to an id.
                // If any is missing, the tap does nothing.
                if(!tvDivSpin.getText().toString().trim().equals("") &&
                !tvClassSpin.getText().toString().trim().equals("") &&
                eventIdMap != null &&
                eventIdMap.get(tvEventSpin.getText().toString().trim()) != null){
                    submitRegistration();
                }
            }
            break;
        }
    }

    /**
     * Rebuilds divisionInfoMap from the divisions of the chosen class; for example, class X with
     * divisions A and B lists A, B. With no class chosen, any earlier map is shown again.
     * Duplicate division names keep the later one.
     */
    private void showDivisionPicker(){
        List<ClassDivision> classDivisions;
        if(!tvClassSpin.getText().toString().trim().equals("")){
            classDivisions = classDivisionsMap.get(tvClassSpin.getText().toString());
            divisionInfoMap = new LinkedHashMap<>();
            for(ClassDivision classDivision : classDivisions){
                divisionInfoMap.put(classDivision.getDivName() , classDivision);
            }
        }
        ClassListDialogFragment dialog = new ClassListDialogFragment();
        if(divisionInfoMap != null){
            dialog.showClassList(getSupportFragmentManager(),
                    new ArrayList<>(divisionInfoMap.keySet()),
                    2, getString(R.string.hint_select_division),
                    RegisterEventActivity.this);
        }
    }

    private void buildDivisionMaps(List<ClassDivision> classDivisions){
        divisionCodeMap = new LinkedHashMap<>();
        for(ClassDivision division : classDivisions){
            // A division with id 0 shows a snackbar and is left out of divisionCodeMap. It is
            // still grouped into classDivisionsMap below.
            if(division.getDivId() == 0){
                CommonUtils.showSnackbar(llRegisterEvent,
                        getString(R.string.error_class_not_found),Snackbar.LENGTH_SHORT);
            }else{
                divisionCodeMap.put(division.getSepClassName(), division.getDivId());
            }
        }
        if(loginResponse.getFacultyClasses() == null){
            CommonUtils.showAlertDialog(this, "", getString(R.string.no_class_found), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }else{
            // Groups divisions by class name; for example, entries (X,A), (X,B), (Y,A) become
            // {X:[A,B], Y:[A]}.
            classDivisionsMap = new LinkedHashMap<>();
            for (ClassDivision classDivision : loginResponse.getFacultyClasses()){
                if(classDivisionsMap.containsKey(classDivision.getClassName())){
                    classDivisionsMap.get(classDivision.getClassName()).add(classDivision);
                }else{
                    List<ClassDivision> divisionList = new ArrayList<>();
                    divisionList.add(classDivision);
                    classDivisionsMap.put(classDivision.getClassName(), divisionList);
                }
            }
        }
    }

    @Override
    public void onValueChanged(String value, int filterType) {
        switch (filterType){
            case 0:{
                // Choosing a class clears any old division and opens the division picker at once.
                tvClassSpin.setText(value);
                tvDivSpin.setText("");
                showDivisionPicker();
            }
            break;
            case 2:{
                // The old list and the select-all box are hidden before anything else runs. An
                // empty value leaves the screen cleared without a reload.
                rvStudentList.setAdapter(null);
                ckSelectAll.setVisibility(View.GONE);
                if(!value.equals("")){
                    // Earlier ticks are dropped only when a real division is chosen, so the map
                    // holds just this division's students.
                    selectedStudents.clear();
                    tvDivSpin.setText(value);
                    ClassDivision division = divisionInfoMap.get(tvDivSpin.getText().toString());
                    divisionStrength = Integer.parseInt(String.valueOf(division.getDivId()));
                    registerDivision(division);
                }
            }
            break;
            case 9:{
                // A new event clears class, division and list, so students are always reloaded
                // under the current event.
                tvEventSpin.setText(value);
                rvStudentList.setAdapter(null);
                tvClassSpin.setText("");
                tvDivSpin.setText("");
            }
            break;
        }
    }

    private void registerDivision(ClassDivision division){
        // The event id is read from the trimmed event text. If no event is chosen, an alert is
        // shown instead of loading students.
        Integer selectedEventId = eventIdMap != null ? eventIdMap.get(tvEventSpin.getText().toString().trim()) : null;
        String eventId = selectedEventId != null ? String.valueOf(selectedEventId) : "";
        if(!eventId.equals("")){
            presenter.loadStudents(
                    String.valueOf(currentUser.getSchoolId()),
                    String.valueOf(division.getClassId()),
                    String.valueOf(division.getDivId()),
                    eventId);
        }else{
            CommonUtils.showAlertDialog(this, "", getString(R.string.title_please_select_event), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }
    
    /**
     * Counts ticked entries but sends all entries. For example, 3 entries with 1 ticked give count
     * 1, and all 3 go out, each with its own selected flag.
     */
    private void submitRegistration(){
        ClassDivision division = divisionInfoMap.get(tvDivSpin.getText().toString());

        EventRequest request = new EventRequest();
        int count = 0;
        studentList = new ArrayList<>();
        for(Map.Entry<String, StudentInfo> entry: selectedStudents.entrySet()){
            StudentInfo studentInfo = entry.getValue();
            if(studentInfo.isSelected()){
                count++;
            }
            studentList.add(studentInfo);
        }
        if(count > 0){
            request.setSchoolId(String.valueOf(currentUser.getSchoolId()));
            request.setUaId(String.valueOf(currentUser.getUaId()));
            request.setClassId(String.valueOf(division.getClassId()));
            request.setDivId(String.valueOf(division.getDivId()));
            request.setEventId(String.valueOf(eventIdMap.get(tvEventSpin.getText().toString().trim())));
            request.setStudentUniqueCodes(studentList);
            // The request is serialised with Gson and handed to the presenter as a JSON string.
            String studList = new Gson().toJson(request);
            Log.v("STUDLIST",studList);
            presenter.registerStudents(studList);
        }else{
            CommonUtils.showAlertDialog(this, "", getString(R.string.error_please_select_student), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }
    @Override
    public void showEventList(EventListResponse response) {
        // Each call replaces the map. Entries whose calId is "0" or empty are skipped with a
        // snackbar. A non-numeric calId makes Integer.valueOf throw NumberFormatException.
        eventIdMap = new LinkedHashMap<>();
        if(response.getEventList().size() > 0){
            for(CalendarEvent eventItem : response.getEventList()){
                if(!eventItem.getCalId().equals("0") && !eventItem.getCalId().equals("")){
                    eventIdMap.put(eventItem.getEventName(), Integer.valueOf(eventItem.getCalId()));
                }
                else{
                    CommonUtils.showSnackbar(llRegisterEvent,
                            getString(R.string.error_unable_fetch_event),Snackbar.LENGTH_SHORT);
                }
            }
        }else{
            // With an empty list, the map stays empty, so tapping the event field shows the
            // no-event alert.
            CommonUtils.showAlertDialog(this, "", getString(R.string.error_no_event_found), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onAttendanceSubmitted(BaseResponse response) {

    }

    @Override
    public void onAttendanceLocked(BaseResponse response) {

    }

    /**
     * Both counters are recomputed from scratch; for example, 4 students with 3 editable and 1 of
     * those ticked give preselectedCount 3 and selectedCount 1. A regId already in the map keeps
     * its earlier object; only new ids are added.
     */
    @Override
    public void onSummaryLoaded(List<StudentInfo> studentInfoList) {
        final List<StudentInfo> students = studentInfoList;
        if(students != null && students.size() > 0){
            preselectedCount = 0;
            selectedCount = 0;
            for(StudentInfo info : students){
                if(selectedStudents.size() == 0){
                    selectedStudents.put(String.valueOf(info.getRegId()), info);
                }else{
                    if(selectedStudents.get(String.valueOf(info.getRegId())) == null){
                        selectedStudents.put(String.valueOf(info.getRegId()), info);
                    }
                }
                if(info.isEnabled())
                    preselectedCount++;
                if(info.isEnabled() && info.isSelected())
                    selectedCount++;
            }
            ckSelectAll.setVisibility(View.VISIBLE);
            StudentSelectAdapter adapter = new StudentSelectAdapter(students,this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            rvStudentList.setLayoutManager(layoutManager);
            rvStudentList.setAdapter(adapter);
            // Each load replaces this listener, and the new one captures this load's list.
            ckSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Ticks every student, including non-editable ones, in both the list and the
                    // map. It counts only editable ones, so selectedCount ends equal to
                    // preselectedCount.
                    if(checked){
                        selectedCount = 0;
                        for (StudentInfo student : students){
                            student.setSelected(true);
                            // The loop above put every regId of this list into the map, so the
                            // lookup finds an entry.
                            selectedStudents.get(String.valueOf(student.getRegId())).setSelected(true);
                            if(student.isEnabled())
                                selectedCount++;
                        }
                        adapter.setAllSelected(true);
                        suppressCheckEvents = false;
                    }else{
                        // A user untick clears editable students only; non-editable ones stay
                        // ticked. When onStatusChanged unticks the box while others remain
                        // ticked, suppressCheckEvents skips this.
                        if(!suppressCheckEvents){
                            selectedCount = 0;
                            for (StudentInfo student : students){
                                if(student.isEnabled()){
                                    selectedStudents.get(String.valueOf(student.getRegId())).setSelected(false);
                                    student.setSelected(false);
                                }
                            }
                            adapter.setAllSelected(false);
                        }
                    }
                }
            });
        }
        else{
            CommonUtils.showAlertDialog(this, "", getString(R.string.error_no_student_found), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showAttendanceList(StudentAttendanceList attendanceList) {

    }

    @Override
    public void hideProgress() {
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Any dialog already shown is dismissed first. An exception from that is printed and ignored,
     * so the new dialog is still shown.
     */
    @Override
    public void showLoading() {
        try{
            if(loadingDialog != null){
                loadingDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if(loadingDialog != null)
            loadingDialog.show(getSupportFragmentManager(), "");
    }


    /**
     * Called from the adapter when a student is checked or unchecked; keeps the select-all box in sync.
     * @param checked whether the student was checked
     * @param position adapter position of the student
     */
    @Override
    public void onStatusChanged(boolean checked, int position) {
        try{
            if(checked){
                // The cap keeps selectedCount at or below preselectedCount. Reaching it ticks the
                // box, which fires the listener's checked branch; for example, with 3 editable
                // students, 2 ticked plus one tick gives 3 and the box turns on.
                if(selectedCount < preselectedCount){
                    selectedCount++;
                }
                if(selectedCount == preselectedCount){
                    suppressCheckEvents = false;
                    ckSelectAll.setChecked(true);
                }
            }else{
                // The count never goes below 0. With others still ticked (say 3 drop to 2),
                // suppressCheckEvents is true, so the listener's untick branch keeps the other
                // ticks. At 0 it is false, and the branch clears the editable students.
                if(selectedCount != 0){
                    selectedCount--;
                }
                suppressCheckEvents = selectedCount != 0;
                ckSelectAll.setChecked(false);
            }
        }catch (Exception e){
            // Any exception is only logged by its message, so a failed sync leaves the box as it
            // was.
            Log.e("RegisterEventActivity", e.getMessage());
        }
    }
}
