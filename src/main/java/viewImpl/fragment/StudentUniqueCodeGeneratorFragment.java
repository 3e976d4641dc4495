/*
 * Lets a staff user pick a class and division and see the students there with their registration
 * codes. It also lets the user generate a new code for that division or act on existing ones. The
 * login data passed in the arguments supplies the classes. Choosing a class fills the division
 * spinner, and choosing a division asks a RegistrationPresenter for the students. The add button
 * opens a dialog around a new StudentInfo. Confirming it sends a save request, and onActionResult
 * then updates the shared list held by the adapter. The two lookup maps must be rebuilt in order,
 * class first and division second, because each spinner reads from the map the previous step
 * filled.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import contract.presenter.RegistrationContract;
import app.network.RegistrationPresenter;
import app.dialog.BooleanCallback;
import app.registration.ClassView;

import model.CommonUtils;
import model.value.BaseResponse;
import model.value.ClassDivision;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.StudentInfo;
import model.value.UniqueCodeAction;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.UniqueCodeAdapter;
import viewImpl.dialogFragment.StudentUniqueCodeGenerationDialogFragment;

public class StudentUniqueCodeGeneratorFragment extends Fragment implements View.OnClickListener, ClassView, AdapterView.OnItemSelectedListener {
    @BindView(R.id.spi_class_name)
    Spinner spiClassName;
    @BindView(R.id.spi_div_name)
    Spinner spiDivName;
    @BindView(R.id.rv_student_unique_code)
    RecyclerView rvStudentUniqueCode;
    @BindView(R.id.fab_add_unique_code_generation)
    FloatingActionButton fabAddUniqueCodeGeneration;
    /**
     * Not bound by the view binding; found by id in onCreateView. Every snackbar in this class
     * uses it as the anchor.
     */
    RelativeLayout rootLayout;

    /**
     * A progress dialog, shown in onDialogDismissed and dismissed in hideLoading.
     */
    private ProgressDialogFragment presenter;
    /**
     * Maps each class name to its divisions, kept in first-seen order so the spinner order matches
     * the login data.
     */
    private LinkedHashMap<String, List<ClassDivision>> divisionsByClass;
    /**
     * Maps each division name of the selected class to its record. A repeated name keeps only the
     * last record.
     */
    private LinkedHashMap<String,ClassDivision> divisionsByName;
    private SharedPreferences userPrefs;
    /**
     * The record built when the code dialog was last opened. onActionResult later fills in its
     * profile id and code and adds it to the list.
     */
    private StudentInfo currentCode;
    private View rootView;
    private FacultyData loginResponse;
    /**
     * Used only when a code is generated before any list adapter exists.
     */
    private LinearLayoutManager layoutManager;
    private boolean initialized = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once and reused on later calls
        if(!initialized){
            initialized = true;
           // Inflated without a parent, so the root view is not attached here.
           View view = inflater.inflate(R.layout.fragment_student_unique_code_generation,null);
            rootView = view;
            ButterKnife.bind(this,view);
            rootLayout = view.findViewById(R.id.rl_unique_code_generation);

            // Reports this screen to the application's tracking.
            MyApplication.getInstance().trackScreen("Student Unique-Code");

            userPrefs = getActivity().getSharedPreferences("SP_USER_INFO",Context.MODE_PRIVATE);

            presenter = new ProgressDialogFragment();

            fabAddUniqueCodeGeneration.setOnClickListener(this);
            spiClassName.setOnItemSelectedListener(this);
            spiDivName.setOnItemSelectedListener(this);
            layoutManager = new LinearLayoutManager(getActivity());
            ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
            if(actionBar != null) {
                actionBar.setTitle(getString(R.string.title_student_registration));
            }

        }

        return rootView;
    }

    public void loadClasses(){
        // Reads the login data again on each call. If the arguments hold none, nothing is loaded
        // and no message is shown.
        loginResponse = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if(loginResponse != null) {

            List<ClassDivision> classDivisions = loginResponse.getFacultyClasses();
            if(classDivisions == null) {
                CommonUtils.showSnackbar(rootLayout, getString(R.string.no_class_found), Snackbar.LENGTH_SHORT);
            }else{
                // Groups divisions under their class name. For example, classes "5" A, "5" B and
                // "6" A give "5" → [A, B] and "6" → [A], so the spinner lists "5" and "6".
                divisionsByClass = new LinkedHashMap<>();
                for (ClassDivision classDiv:
                 loginResponse.getFacultyClasses()) {
                    if(divisionsByClass.containsKey(classDiv.getSepClassName())){
                        divisionsByClass.get(classDiv.getSepClassName()).add(classDiv);
                    }else{
                        List<ClassDivision> div = new ArrayList<>();
                        div.add(classDiv);
                        divisionsByClass.put(classDiv.getSepClassName(),div);
                    }
                }


                ArrayAdapter<String> classAdapter = new ArrayAdapter<>(getActivity().getApplicationContext(),R.layout.style_listview,new ArrayList<String>(divisionsByClass.keySet()));
                // Setting the adapter lets the spinner select its first item, which reaches
                // onItemSelected and so loadDivisions.
                spiClassName.setAdapter(classAdapter);
            }

        }
    }

    @Override
    public void showActionError(UniqueCodeAction action, String message) {
        // Picks a fixed error text per action. Any action not listed here shows nothing.
        switch (action){
            case STUDENT_NEW_UNIQUE_CODE:
                CommonUtils.showSnackbar(rootLayout, getString(R.string.error_code_generate_fail), Snackbar.LENGTH_SHORT);
                break;
            case EDIT_STUDENT:
                CommonUtils.showSnackbar(rootLayout, getString(R.string.error_update_student_info), Snackbar.LENGTH_SHORT);
                break;
            case DELETE_UNIQUE_CODE:
                CommonUtils.showSnackbar(rootLayout, getString(R.string.error_delete_student_info), Snackbar.LENGTH_SHORT);
                break;
            case SEND_UNIQUE_CODE:
                CommonUtils.showSnackbar(rootLayout, getString(R.string.error_send_registration_code), Snackbar.LENGTH_SHORT);
                break;

        }
    }

    @Override
    public void showMessage(String msg) {
        if(msg != null)
            CommonUtils.showSnackbar(rootLayout, msg, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the class spinner is rebuilt from the arguments every time the
        // fragment becomes visible.
        loadClasses();
    }

    public void openCodeDialog(){
        int pos = spiClassName.getSelectedItemPosition();
        // -1 means no class is selected, which happens when no classes were loaded.
        if(pos >= 0) {
            StudentUniqueCodeGenerationDialogFragment fragment = new StudentUniqueCodeGenerationDialogFragment();
            currentCode = new StudentInfo();
            // The user and school ids come from "SP_USER_INFO"; a missing key gives 0.
            currentCode.setModifyById(userPrefs.getInt("SP_UA_ID",0));
            currentCode.setSchoolId(userPrefs.getInt("SP_SCHOOL_ID",0));
            // Looks up the division by its displayed name in the map loadDivisions built for the
            // current class.
            ClassDivision div = divisionsByName.get(spiDivName.getSelectedItem().toString());
            currentCode.setClassId(div.getClassId());
            currentCode.setDivId(div.getDivId());
            // Profile id 0 marks a record not yet saved; onActionResult replaces it with the id
            // the server returns.
            currentCode.setProfileId(0);

            fragment.showDialog(getParentFragmentManager(),currentCode, new BooleanCallback() {
                @Override
                public void onToggle(boolean showCode) {
                    // The save is sent only when the dialog reports true.
                    if(!showCode) return;
                    RegistrationPresenter regPresenter = new RegistrationPresenter(StudentUniqueCodeGeneratorFragment.this);
                    regPresenter.saveRegistration(UniqueCodeAction.STUDENT_NEW_UNIQUE_CODE,currentCode);
                }
            });
        }else{
            CommonUtils.showSnackbar(rootLayout, getString(R.string.no_class_found), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void hideLoading() {
        if(presenter != null){
            presenter.dismiss();
        }
    }

    @Override
    public void onDialogDismissed() {
        try{
            if(presenter != null){
                presenter.dismiss();
            }
        }catch (Exception e){e.printStackTrace();}

        if(presenter != null)
            presenter.show(getParentFragmentManager(),"unique");

    }

    @Override
    public void onStudentListError() {
        CommonUtils.showSnackbar(rootLayout, getString(R.string.unable_to_obtain_student_list_try_again_later), Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
     switch (v.getId()){
         case R.id.fab_add_unique_code_generation:
             openCodeDialog();
             break;
     }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()){
            case R.id.spi_class_name:
                // The division spinner depends on the class choice, so a new class rebuilds the
                // division list, which in turn selects a division and loads its students.
                loadDivisions();
                break;
            case R.id.spi_div_name:
                loadStudents();
                break;
        }
    }

    private void loadDivisions(){
        // The selected text is a key of divisionsByClass, because the class spinner was filled
        // from that map's keys.
        List<ClassDivision> cls = divisionsByClass.get(spiClassName.getSelectedItem().toString());
        divisionsByName = new LinkedHashMap<>();
        for (ClassDivision div:
                cls) {
            divisionsByName.put(div.getDivName(),div);
        }

        // Replacing the adapter lets the division spinner select its first division, which leads
        // to loadStudents.
        ArrayAdapter<String> classAdapter = new ArrayAdapter<>(getActivity().getApplicationContext(),R.layout.style_listview,new ArrayList<String>(divisionsByName.keySet()));
        spiDivName.setAdapter(classAdapter);
    }

    private void loadStudents(){
        int pos = spiDivName.getSelectedItemPosition();
        if(pos > -1) {
            ClassDivision div = divisionsByName.get(spiDivName.getSelectedItem().toString());
            RegistrationContract presenter = new RegistrationPresenter(this);
            Log.e("CLASS "+div.getClassId(),"Division "+div.getDivId());
            // The school comes from the user's preferences, and the class and division from the
            // selected record.
            presenter.loadRegistrations(userPrefs.getInt("SP_SCHOOL_ID",0),div.getClassId(),div.getDivId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void showStudents(List<StudentInfo> students) {

        // A first entry with class id 0 means the class has no students
        if(students == null||students.get(0).getClassId()==0){
            // Clears the existing list in place, so the students of the previously chosen division
            // no longer show.
            if(rvStudentUniqueCode.getAdapter() != null){
                UniqueCodeAdapter adapter = (UniqueCodeAdapter) rvStudentUniqueCode.getAdapter();
                adapter.getStudents().clear();
                adapter.notifyDataSetChanged();
            }
            CommonUtils.showSnackbar(rootLayout, getString(R.string.no_student_found_in_selected_class), Snackbar.LENGTH_SHORT);
         return;
        }


        // Each non-empty result gets a new adapter and a new layout manager. The adapter also
        // receives the medium from the login data.
        UniqueCodeAdapter adapter = new UniqueCodeAdapter(getActivity(),this,students,loginResponse.getMedium());
        rvStudentUniqueCode.setAdapter(adapter);
        rvStudentUniqueCode.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
    }

    @Override
    public void onActionResult(UniqueCodeAction action,BaseResponse response) {
        // A null response changes nothing, not even the list.
        if(response != null){
            // Holds a string resource id to show after the switch. It stays -1 for actions that
            // show their own message or none.
            int msg = -1;
            rvStudentUniqueCode.setVisibility(View.VISIBLE);
            UniqueCodeAdapter adapter = (UniqueCodeAdapter) rvStudentUniqueCode.getAdapter();
            switch (action){
                case STUDENT_NEW_UNIQUE_CODE:
                    CommonUtils.showSnackbar(rootLayout, getString(R.string.message_code_generate_success), Snackbar.LENGTH_SHORT);
                    // Copies the returned id and code onto the record sent for saving, so the new
                    // row shows the generated code.
                    currentCode.setProfileId(response.getId());
                    currentCode.setUniqueCode(response.getData());
                    rvStudentUniqueCode.setVisibility(View.VISIBLE);
                    // No adapter exists yet if no students were ever loaded. An empty one is
                    // attached so the new record has a list to join.
                    if(adapter == null){
                        List<StudentInfo> students = new ArrayList<>();
                        adapter = new UniqueCodeAdapter(getActivity(),this,students,loginResponse.getMedium());
                        layoutManager.removeAllViews();
                        rvStudentUniqueCode.setLayoutManager(layoutManager);
                        rvStudentUniqueCode.setAdapter(adapter);
                    }


                    List<StudentInfo> studentList = adapter.getStudents();
                    if(studentList == null)
                        studentList = new ArrayList<>();

                    // Appends to the adapter's own list, so the notify call at the end makes the
                    // row appear without building a new adapter.
                    studentList.add(currentCode);
                    System.out.println(adapter.getStudents());
                    break;
                case EDIT_STUDENT:
                    msg = R.string.message_info_update_success;
                    break;
                case DELETE_UNIQUE_CODE:
                    // Removes the first student whose profile id equals the id in the response.
                    for (StudentInfo studentInfo:
                            adapter.getStudents()) {
                        if(studentInfo.getProfileId() == response.getId()){
                            adapter.getStudents().remove(studentInfo);
                            // Stopping right after the removal keeps the loop from advancing an
                            // iterator over a list it has just changed, which would throw.
                            break;
                        }
                    }
                    CommonUtils.showSnackbar(rootLayout,getString(R.string.message_student_delete_success),Snackbar.LENGTH_SHORT);
                    break;
                case SEND_UNIQUE_CODE:
                    msg = R.string.message_registration_code_send_success;
                    break;
            }

            // Resource ids are positive, so only the actions that set msg reach this line.
            if(msg >0){
                CommonUtils.showSnackbar(rootLayout,getString(msg),Snackbar.LENGTH_SHORT);
            }


            // Refreshes the list after every action, including those that changed no data.
            rvStudentUniqueCode.getAdapter().notifyDataSetChanged();
        }
    }

}
