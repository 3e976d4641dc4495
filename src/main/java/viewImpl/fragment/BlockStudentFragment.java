/*
 * Lets staff pick a class and then a division from two dropdowns, and lists that division's
 * students for access blocking. On each start the class dropdown is rebuilt from the login data in
 * the fragment arguments, with divisions grouped under their class name. Choosing a class fills
 * the division dropdown, and choosing a division asks a HomeworkPresenter for the students of the
 * stored school and the chosen class and division. The presenter answers through the
 * StudentActionView callbacks, which show progress, snackbars or the loaded list; the list adapter
 * is also given this fragment.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.CommonUtils;
import model.value.ClassDivision;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.StudentInfo;

import contract.data.AttendanceView;
import app.network.HomeworkPresenter;
import app.registration.StudentActionView;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.StudentBlockingAdapter;

public class BlockStudentFragment extends Fragment implements AdapterView.OnItemSelectedListener, StudentActionView {

    private View rootView;
    @BindView(R.id.spi_class_name)
    Spinner spiClassName;
    @BindView(R.id.spi_div_name)
    Spinner spiDivName;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudent;
    @BindView(R.id.rl_unique_code_generation)
    RelativeLayout rlUniqueCodeGeneration;
    /**
     * Maps each class name from getSepClassName to all of its divisions, in the order they first
     * appear in the faculty data. loadClasses rebuilds it.
     */
    private LinkedHashMap<String, List<ClassDivision>> classDivisionMap;
    /**
     * Maps each division label from getClassName to its ClassDivision for the class currently
     * selected. It is rebuilt on every class selection, and with duplicate labels the last entry
     * wins.
     */
    private LinkedHashMap<String, ClassDivision> divisionStudentMap;
    private ProgressDialogFragment progressHelper;
    private LinearLayoutManager layoutManager;
    private SharedPreferences userPrefs;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_block_student, container, false);
        ButterKnife.bind(this, rootView);
        MyApplication.getInstance().trackScreen("Block Student");

        // These prefs supply the school id for the student request, which falls back to 0 when it
        // was never stored.
        userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        // Both spinners share this fragment as their listener, and onItemSelected tells them apart
        // by view id.
        spiClassName.setOnItemSelectedListener(this);
        spiDivName.setOnItemSelectedListener(this);
        progressHelper = new ProgressDialogFragment();
        layoutManager = new LinearLayoutManager(getActivity());
        // Set Action Bar Title
        ActionBar mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if(mActionBar!=null){
            mActionBar.setTitle("Block Student Access");
        }
        return rootView;
    }

    @Override
    public void showMessage(String message) {
        // -1 is Snackbar.LENGTH_SHORT, the same duration BroadcastMessageFragment passes by name.
        CommonUtils.showSnackbar(rlUniqueCodeGeneration, message, -1);
    }

    @Override
    public void showMessageAndRefresh(String message) {
        CommonUtils.showSnackbar(rlUniqueCodeGeneration, message, -1);
        // Expects an adapter to be set already, and redraws its rows so changes to its data
        // appear.
        rvStudent.getAdapter().notifyDataSetChanged();
    }

    public void loadClasses() {


        // Requires the arguments to hold a FacultyData under this key.
        FacultyData facultyData = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (facultyData.getFacultyClasses()== null) {
            CommonUtils.showSnackbar(rlUniqueCodeGeneration, getString(R.string.error_no_class_found), -1);
        } else {
            classDivisionMap = new LinkedHashMap<>();
            for (ClassDivision classDivision : facultyData.getFacultyClasses()) {
                // Divisions with the same class name share one list. For example, entries X/A,
                // Y/A, X/B give the keys X then Y, with X holding two divisions.
                if(classDivisionMap.containsKey(classDivision.getSepClassName())){
                    classDivisionMap.get(classDivision.getSepClassName()).add(classDivision);
                } else {
                    List<ClassDivision> divisionList = new ArrayList<>();
                    divisionList.add(classDivision);
                    classDivisionMap.put(classDivision.getSepClassName(), divisionList);
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity().getApplicationContext(),
                    R.layout.style_listview, new ArrayList<String>(classDivisionMap.keySet()));
            // Once laid out, the spinner reports its first selection, which starts the chain of
            // populateDivisions and then a student request.
            spiClassName.setAdapter(adapter);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Because this runs on every start, both the map and the class adapter are rebuilt from
        // the arguments each time the screen becomes visible.
        loadClasses();
    }


    @Override
    public void hideProgress() {
        if(progressHelper!=null) {
            progressHelper.dismiss();
        }
    }

    @Override
    public void showProgress() {

        // Any dialog already showing is dismissed before showing again, and exceptions from that
        // dismiss are printed and ignored.
        try{
            if(progressHelper!=null) {
                progressHelper.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (progressHelper != null) {
            progressHelper.show(getFragmentManager(), getString(R.string.title_block_student));
        }
    }

    @Override
    public void onNoStudentsFound() {
        CommonUtils.showSnackbar(rlUniqueCodeGeneration, getString(R.string.unable_to_obtain_student_list_try_again_later), -1);
    }

    private void populateDivisions() {

        // The selected label is used as the key, so the spinner text must match a classDivisionMap
        // key exactly.
        List<ClassDivision> divisions = classDivisionMap.get(spiClassName.getSelectedItem().toString());

        divisionStudentMap = new LinkedHashMap<>();
        for (ClassDivision classDivision : divisions) {
            divisionStudentMap.put(classDivision.getClassName(), classDivision);

        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity().getApplicationContext(),
                R.layout.style_listview, new ArrayList<>(divisionStudentMap.keySet()));
        spiDivName.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spi_class_name:
                populateDivisions();
                break;
            case R.id.spi_div_name:
                requestStudentList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void requestStudentList() {

        // A position of -1 means nothing is selected, for example with an empty adapter, and then
        // no request is sent.
        if (spiDivName.getSelectedItemPosition() > -1) {
            ClassDivision selectedClassDiv = divisionStudentMap.get(spiDivName.getSelectedItem().toString());
            AttendanceView attendanceView = new HomeworkPresenter(this);
            Log.e("CLASS "+selectedClassDiv.getClassId(),"Division "+selectedClassDiv.getDivId());
            // The school id comes from prefs, while the class and division ids come from the
            // ClassDivision chosen in the spinner.
            attendanceView.fetchStudentList(userPrefs.getInt("SP_SCHOOL_ID",0), selectedClassDiv.getClassId(), selectedClassDiv.getDivId());
        }

    }

    @Override
    public void onStudentListLoaded(List<StudentInfo> studentList) {
        // A null result, an empty list, and a list whose first entry has class id 0 are all
        // handled as no students found.
        if (studentList == null || studentList.isEmpty() || studentList.get(0).getClassId()==0){
            // if adapter is available containing old data
            if(rvStudent.getAdapter() !=null) {
                // clear old items
                StudentBlockingAdapter adapter =(StudentBlockingAdapter) rvStudent.getAdapter();
                // The adapter's own list is emptied in place, so the previous division's students
                // disappear without a new adapter.
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
            }
            CommonUtils.showSnackbar(rlUniqueCodeGeneration, getString(R.string.no_student_found_in_selected_class), -1);
        } else {
            // Each non-empty result gets a new adapter and a new layout manager.
            StudentBlockingAdapter adapter = new StudentBlockingAdapter(studentList, getActivity(), this);
            rvStudent.setAdapter(adapter);
            rvStudent.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        }
    }
}
