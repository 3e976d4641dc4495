/*
 * Lets a faculty member pick a class and a division from two spinners, then lists that division's
 * students in a StudentLeaveAdapter. populateClasses groups the faculty classes from the login
 * data by class name. Choosing a class rebuilds the division spinner from that group, and choosing
 * a division asks a new TimetablePresenter to load students, which come back through showStudents.
 * The two LinkedHashMaps map spinner labels to ClassDivision records, so populateDivisions must
 * build the division map before fetchStudents looks up a selection.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.network.TimetablePresenter;

import model.CommonUtils;
import model.value.ClassDivision;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.StudentInfo;

import app.registration.ClassMasterView;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.StudentLeaveAdapter;

public class ViewAppliedLeave extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ClassMasterView {
    private View rootView;
    private SharedPreferences userPrefs;
    /**
     * Reset to 0 each time the division list is refilled, and incremented by fetchStudents.
     */
    private int divisionSelections = 0;

    private ProgressDialogFragment progressDialog;
    /**
     * Maps a class name to every ClassDivision with that name, in first-seen order; null until
     * populateClasses finds classes.
     */
    private LinkedHashMap<String, List<ClassDivision>> leavesByClass;
    /**
     * Maps a division name to its ClassDivision for the selected class; rebuilt on each class
     * selection.
     */
    private LinkedHashMap<String, ClassDivision> leavesByDivision;

    @BindView(R.id.spi_class_name)
    Spinner spiClassName;

    @BindView(R.id.spi_div_name)
    Spinner spiDivName;

    @BindView(R.id.rr_main_layout)
    RelativeLayout rrMainLayout;

    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;

    @BindView(R.id.ll_student_list_msg)
    LinearLayout llStudentListMsg;

    @BindView(R.id.tv_general_msg)
    TextView tvGeneralMsg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_view_applied_leave, container, false);
        ButterKnife.bind(this, rootView);

        MyApplication.getInstance().trackScreen("Student Unique-Code");

        userPrefs = requireActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialogFragment();

        // Both spinners report to onItemSelected, which tells them apart by view id.
        spiClassName.setOnItemSelectedListener(this);
        spiDivName.setOnItemSelectedListener(this);

        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_view_leaves));
        }

        // Filling the class spinner makes Spinner report its first item as selected once laid out.
        // That fills the divisions and in turn loads the first division's students.
        populateClasses();

        return rootView;
    }

    public void populateClasses() {
        // Arguments must hold a FacultyData under this key.
        FacultyData facultyData = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        // With no class list, only the snackbar appears: the spinners stay empty and leavesByClass
        // stays null.
        if(facultyData.getFacultyClasses() == null) {
            CommonUtils.showSnackbar(rrMainLayout, getString(R.string.no_class_found), Snackbar.LENGTH_SHORT);
        }
        else {
            leavesByClass = new LinkedHashMap<>();
            for (ClassDivision classDivision : facultyData.getFacultyClasses()) {
                List<ClassDivision> classList;
                // Example: classes V-A, VI-A, V-B give V to [V-A, V-B] and VI to [VI-A], so the
                // spinner shows V then VI.
                if(leavesByClass.containsKey(classDivision.getSepClassName())) {
                    classList = leavesByClass.get(classDivision.getSepClassName());
                    classList.add(classDivision);
                }
                else {
                    classList = new ArrayList<>();
                    classList.add(classDivision);
                    leavesByClass.put(classDivision.getSepClassName(), classList);
                }
            }

            // The spinner entries are the map keys in insertion order, so positions follow the
            // order in which classes first appear.
            ArrayAdapter<String> adapter3 = new ArrayAdapter<>(requireActivity().getApplicationContext(), R.layout.style_listview, new ArrayList<>(leavesByClass.keySet()));
            spiClassName.setAdapter(adapter3);
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressDialog != null) {
            // Any earlier dialog is dismissed above before it is shown again under the tag leaves.
            progressDialog.show(getFragmentManager(), "leaves");
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        // position is not used; each handler reads the spinner's current selected item instead.
        switch (parent.getId()) {
            case R.id.spi_class_name:
                populateDivisions();
                break;
            case R.id.spi_div_name:
                fetchStudents();
                break;
        }
    }

    private void populateDivisions() {
        divisionSelections = 0;
        // The selected class label is the key under which populateClasses stored its group.
        List<ClassDivision> decodedClass = leavesByClass.get(spiClassName.getSelectedItem().toString());
        leavesByDivision = new LinkedHashMap<>();
        for (ClassDivision classDivision : decodedClass) {
            // Two entries with the same division name collapse into one, the later record
            // replacing the earlier at the first one's position.
            leavesByDivision.put(classDivision.getDivName(), classDivision);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity().getApplicationContext(), R.layout.style_listview, new ArrayList<>(leavesByDivision.keySet()));
        spiDivName.setAdapter(adapter);
    }

    private void fetchStudents() {
        // The first selection after the division list is refilled is loaded as well
        if ((++divisionSelections) > 0) {
            // The counter grows on every call, and every selection reaches the request.
            if (spiDivName.getSelectedItemPosition() > -1) {
                // A position above -1 means the spinner has an item selected, so its label is a
                // key in leavesByDivision.
                ClassDivision divLeave = leavesByDivision.get(spiDivName.getSelectedItem().toString());
                // Ids become decimal strings for the request, e.g. classId 12 gives "12"; the
                // school id below is read from SP_USER_INFO and is 0 if absent.
                String classId = "" + divLeave.getClassId();
                String divId = "" + divLeave.getDivId();

                // Present student listing
                new TimetablePresenter(ViewAppliedLeave.this).loadStudents("" + userPrefs.getInt("SP_SCHOOL_ID", 0), classId, divId);
            }
        }
    }

    /**
     * A cleared selection leaves the current student list as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void showStudents(List<StudentInfo> students) {
        // A null list, or one whose first student has classId 0, counts as no students.
        if (students == null || students.get(0).getClassId() == 0) {
            if(rvStudentList.getAdapter() != null) {
                StudentLeaveAdapter adapter = (StudentLeaveAdapter) rvStudentList.getAdapter();
                // The old adapter's list is emptied in place so that stale rows disappear without
                // swapping adapters.
                adapter.getLeaves().clear();
                adapter.notifyDataSetChanged();
            }
            llStudentListMsg.setVisibility(View.VISIBLE);
            tvGeneralMsg.setText(getString(R.string.no_student_select) + getString(R.string.more_result_msg));
            CommonUtils.showSnackbar(rrMainLayout, getString(R.string.no_student_select), Snackbar.LENGTH_SHORT);
        } else {
            // Results get a new adapter each time, built with the activity and this fragment.
            StudentLeaveAdapter studentAdapter = new StudentLeaveAdapter(requireActivity(), this, students);
            rvStudentList.setAdapter(studentAdapter);
            rvStudentList.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
            llStudentListMsg.setVisibility(View.GONE);
        }
    }
}
