/*
 * Lets a user allot class teachers: one spinner picks the primary teacher, another the secondary
 * teacher, and a RecyclerView lists class sections through ClassSectionAdapter. onCreateView reads
 * the school id from preferences and calls refreshSections, which fills both spinners and builds
 * allotmentsByClass from presenter data. Picking a primary teacher resets the secondary spinner
 * and builds a new section adapter. Entities handed to addSelectedClass build up in the static
 * CommonUtils.entryList, which submitAllotment converts and saves; onConfigSaved then records the
 * configured flag, empties that list and refreshes. Every presenter here is created with this
 * fragment as its ContactView.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import entity.AssignmentEntity;
import entity.FacultyEntity;
import entity.FacultyStatusEntity;
import entity.SectionItem;

import model.CommonUtils;
import model.value.AllottedClass;
import model.value.ProgressDialogFragment;
import model.value.TeacherAllotment;

import app.network.ClassTeacherPresenter;

import app.dialog.DialogCallback;
import app.registration.ContactView;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.ClassSectionAdapter;

public class ClassTeacherAllotmentFragment extends Fragment implements ContactView {

    @BindView(R.id.spi_teacher_name)
    Spinner spiTeacherName;

    @BindView(R.id.spi_secondary_teacher_name)
    Spinner spiSecondaryTeacherName;

    @BindView(R.id.rv_class_teacher_allotment)
    RecyclerView rvClassTeacherAllotment;

    @BindView(R.id.btn_class_teacher_allotment_submit)
    Button btnClassTeacherAllotmentSubmit;

    @BindView(R.id.rl_class_teacher)
    RelativeLayout rlClassTeacher;

    /**
     * Read from SP_USER_INFO in onCreateView and 0 when the key is absent; every presenter lookup
     * in this class is keyed by it.
     */
    private int schoolId;
    private SharedPreferences sharedPrefs;
    private Context context;
    private ClassTeacherPresenter presenter;
    /**
     * Class name mapped to the assignments of that class's first section; rebuilt by each
     * loadClassTeachers call and passed to each new ClassSectionAdapter.
     */
    private LinkedHashMap<String, List<AssignmentEntity>> allotmentsByClass;
    private Map<String, List<SectionItem>> classesByName;
    /**
     * teacherMap maps each name in the primary spinner to its entity. altSecondaryTeacherMap holds
     * names from getSubjectMap and is filled only when getFacultyMap returned nothing.
     */
    private Map<String, FacultyEntity> teacherMap, altSecondaryTeacherMap;
    /**
     * Names shown in the secondary spinner, from getFacultyMap or getTeacherOptions;
     * addSelectedClass looks the selected name up here first.
     */
    private Map<String, FacultyStatusEntity> secondaryTeacherMap;
    /**
     * Set once in onCreateView and never cleared, so setUserVisibleHint refreshes only after the
     * views are bound.
     */
    private boolean hasViewCreated;
    private ProgressDialogFragment viewHost;

    /**
     * Takes the first SectionItem of each group from getSubjectGroups, so every group must hold at
     * least one item, and stores that item's assignments under its name. Example: groups A→[s1 (id
     * 4), s2] and B→[s3 (id 7)] give s1's name → assignments for id 4 and s3's name → assignments
     * for id 7. If two first items share a name, the later one wins.
     */
    private void loadClassTeachers() {
        allotmentsByClass = new LinkedHashMap<>();
        classesByName = presenter.getSubjectGroups(schoolId);

        List reverseList = new ArrayList<>(classesByName.keySet());
        List<SectionItem> classesByClassName = new ArrayList<>();
        for (int i = 0; i < reverseList.size(); i++)
            classesByClassName.add((SectionItem) classesByName.get(reverseList.get(i)).get(0));

        for (int i = 0; i < classesByClassName.size(); i++) {
            allotmentsByClass.put(classesByClassName.get(i).getName(),
                    presenter.getSubjectAssignments(schoolId, classesByClassName.get(i).getId()));
        }
    }

    /**
     * When getClassTeacherMap returns null, the primary spinner keeps its old adapter and gets no
     * listener. populateSecondarySpinner runs in both cases.
     */
    private void setupTeacherSpinner() {
        teacherMap = presenter.getClassTeacherMap(schoolId);
        if (teacherMap != null) {
            ArrayAdapter classTeacherSpinnerAdapter = new ArrayAdapter<>(context,
                    R.layout.style_listview,
                    new ArrayList<>(teacherMap.keySet()));
            spiTeacherName.setAdapter(classTeacherSpinnerAdapter);
            // The listener reads allotmentsByClass when a selection arrives, so it uses whatever
            // map loadClassTeachers stored most recently.
            spiTeacherName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The selected name is turned back into a teacher id through teacherMap. Each
                    // new primary choice resets the secondary spinner to the school-wide list.
                    int teacherId = teacherMap.get(spiTeacherName.getSelectedItem().toString()).getId();
                    populateSecondarySpinner();
                    String teacherName = spiTeacherName.getSelectedItem().toString();
                    ClassSectionAdapter adapter = new ClassSectionAdapter(context,
                            allotmentsByClass, teacherId, teacherName, ClassTeacherAllotmentFragment.this);
                    rvClassTeacherAllotment.setAdapter(adapter);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        populateSecondarySpinner();
    }

    /**
     * Copies each entity in CommonUtils.entryList field by field into an AllottedClass. An empty
     * list only shows the no-class-selected alert. Otherwise a new presenter saves the list with
     * SP_SCHOOL_ID and SP_UA_ID, each 0 when missing.
     */
    private void submitAllotment() {

        List<AllottedClass> allotmentList = new ArrayList<>();
        for (AssignmentEntity entity : CommonUtils.entryList) {
            AllottedClass classAllotment = new AllottedClass();
            classAllotment.setClassId(entity.getClassId());
            classAllotment.setClassName(entity.getClassName());
            classAllotment.setDivId(entity.getDivId());
            classAllotment.setDivName(entity.getDivName());
            classAllotment.setFacultyId(entity.getFacultyId());
            classAllotment.setFacultyName(entity.getFacultyName());
            classAllotment.setAllottedId(entity.getAllottedId());
            classAllotment.setSecondaryFacultyId(entity.getSecondaryFacultyId());
            allotmentList.add(classAllotment);
        }

        if (allotmentList.size() < 1) {
            CommonUtils.showAlertDialog(getActivity(), "",
                    getString(R.string.error_no_class_selected), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        } else {
            new ClassTeacherPresenter(this).saveClassTeacher(sharedPrefs.getInt("SP_SCHOOL_ID", 0),
                    sharedPrefs.getInt("SP_UA_ID", 0), allotmentList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_teacher_allotment, null);
        Log.e("Create View", "Create View CAll");
        ButterKnife.bind(this, view);
        presenter = new ClassTeacherPresenter(this);
        // The hosting activity; the spinner adapters and ClassSectionAdapter are built with it.
        context = getActivity();
        // Preferences must be read before refreshSections, because the spinners and the assignment map
        // use schoolId.
        sharedPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        schoolId = sharedPrefs.getInt("SP_SCHOOL_ID", 0);
        MyApplication.getInstance().trackScreen(getString(R.string.title_class_teacher_allotment));
        // One progress dialog, reused by showLoading and hideLoading.
        viewHost = new ProgressDialogFragment();
        hasViewCreated = true;
        refreshSections();
        return view;
    }

    /**
     * Rebuilds the layout manager, both spinners, the assignment map and the submit listener. It
     * runs from onCreateView, from setUserVisibleHint when visible, and from onConfigSaved.
     */
    @Override
    public void refreshSections() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvClassTeacherAllotment.setLayoutManager(layoutManager);
        setupTeacherSpinner();
        loadClassTeachers();

        btnClassTeacherAllotmentSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAllotment();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && hasViewCreated)
            refreshSections();
    }

    /**
     * Stores the configured flag under CONFIGURE_STATUS in SP_CREDENTIALS. It then replaces
     * CommonUtils.entryList with an empty list so saved sections are not sent again, and refreshes
     * before showing the success dialog.
     */
    @Override
    public void onConfigSaved(String msg, TeacherAllotment allotment) {
        SharedPreferences configPrefs = getActivity().getSharedPreferences("SP_CREDENTIALS", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = configPrefs.edit();
        prefsEditor.putBoolean("CONFIGURE_STATUS", allotment.getConfigStatus().isConfigured());
        prefsEditor.apply();
        CommonUtils.entryList = new ArrayList<>();
        refreshSections();
        CommonUtils.showAlertDialog(getActivity(), "",
                getString(R.string.class_teacher_configration_change_success), false,
                new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void hideLoading() {
        if (viewHost != null)
            viewHost.dismiss();

    }

    /**
     * Any exception from dismissing a previous instance is printed and ignored, so the same dialog
     * is still shown under tag CLASS_TEACHER.
     */
    @Override
    public void showLoading() {
        try {
            if (viewHost != null)
                viewHost.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (viewHost != null)
            viewHost.show(getParentFragmentManager(), "CLASS_TEACHER");
    }

    /**
     * Sets the entity's secondary faculty id from the name selected in the secondary spinner. It
     * looks first in secondaryTeacherMap, then in altSecondaryTeacherMap, and uses "0" when
     * neither holds the name; a name mapped to id 12 gives "12". The entity is then appended to
     * CommonUtils.entryList without any duplicate check.
     */
    public void addSelectedClass(AssignmentEntity entity) {
        if (secondaryTeacherMap != null &&
                secondaryTeacherMap.get(spiSecondaryTeacherName.getSelectedItem().toString()) != null) {
            String secFaculty = String.valueOf(secondaryTeacherMap.
                    get(spiSecondaryTeacherName.getSelectedItem().toString()).getId());
            entity.setSecondaryFacultyId(secFaculty);
        } else if (altSecondaryTeacherMap != null &&
                altSecondaryTeacherMap.get(spiSecondaryTeacherName.getSelectedItem().toString()) != null) {
            entity.setSecondaryFacultyId(String.valueOf(altSecondaryTeacherMap.
                    get(spiSecondaryTeacherName.getSelectedItem().toString()).getId()));
        } else {
            entity.setSecondaryFacultyId(String.valueOf(0));
        }
        CommonUtils.entryList.add(entity);
    }

    /**
     * An empty id or "0" (after trimming) falls back to the school-wide list. Otherwise
     * getFacultyMap is tried, then getSubjectMap, and the first non-empty result fills the
     * spinner; when both are empty it falls back again. Any other non-numeric id makes
     * Integer.parseInt throw.
     */
    public void loadSecondaryTeachers(String teacherId) {
        secondaryTeacherMap = new LinkedHashMap<>();
        altSecondaryTeacherMap = new LinkedHashMap<>();
        // The spinner is emptied first, so a stale list stays hidden while the maps are rebuilt.
        spiSecondaryTeacherName.setAdapter(null);
        if (teacherId.length() == 0 || teacherId.trim().equals("0")) {
            populateSecondarySpinner();
            return;
        }
        secondaryTeacherMap = presenter.getFacultyMap(Integer.parseInt(teacherId));
        if (secondaryTeacherMap.size() != 0) {
            ArrayAdapter adapter = new ArrayAdapter<>(context,
                    R.layout.style_listview,
                    new ArrayList<>(secondaryTeacherMap.keySet()));
            spiSecondaryTeacherName.setAdapter(adapter);
            return;
        }
        altSecondaryTeacherMap = presenter.getSubjectMap(Integer.parseInt(teacherId));
        if (altSecondaryTeacherMap.size() != 0) {
            ArrayAdapter adapter = new ArrayAdapter<>(context,
                    R.layout.style_listview,
                    new ArrayList<>(altSecondaryTeacherMap.keySet()));
            spiSecondaryTeacherName.setAdapter(adapter);
            return;
        }
        populateSecondarySpinner();
    }

    /**
     * secondaryTeacherMap becomes whatever getTeacherOptions returns. On null it stays null and
     * the spinner keeps its previous adapter. altSecondaryTeacherMap is left untouched, so
     * addSelectedClass may still match names from an earlier loadSecondaryTeachers call.
     */
    public void populateSecondarySpinner() {
        secondaryTeacherMap = new LinkedHashMap<>();
        secondaryTeacherMap = presenter.getTeacherOptions(schoolId);
        if (secondaryTeacherMap != null) {
            ArrayAdapter secondaryTeacherSpinnerAdapter = new ArrayAdapter<>(context,
                    R.layout.style_listview,
                    new ArrayList<>(secondaryTeacherMap.keySet()));
            spiSecondaryTeacherName.setAdapter(secondaryTeacherSpinnerAdapter);
        }
    }

    /**
     * msg is ignored; the dialog always shows the fixed unable-to-configure string.
     */
    @Override
    public void showError(String msg) {
        CommonUtils.showAlertDialog(getActivity(), "",
                getString(R.string.unable_to_configure_class_teacher_Please_try_again_later),
                true, new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }
}
