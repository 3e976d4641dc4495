/*
 * Lists a school's classes in a spinner, shows the chosen class's subjects as checkboxes, and
 * saves either the ticked subjects or a new subject typed into a dialog. onCreateView wires the
 * views and calls refreshSections, which fills the class spinner. Picking a class calls
 * showSubjectsForClass, which hands a fresh checkbox-to-assignment map to SubjectMasterAdapter,
 * and the submit button's onClick reads that shared map, asks for confirmation and sends the
 * ticked assignments to a SubjectPresenter. The floating button opens a dialog whose entries go
 * through saveSubject. The presenter reports back through the ContactView methods, where
 * onConfigSaved closes the dialog, stores the configured flag and rebuilds the spinner.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dialog.BooleanCallback;
import app.dialog.DialogCallback;
import app.registration.ContactView;
import app.network.SubjectPresenter;
import entity.ClassSummary;
import entity.ProgramEntity;
import entity.SectionItem;
import entity.Subject;
import presenter.contract.SubjectPresenterContract;
import app.repo.SubjectRepository;

import model.CommonUtils;
import model.value.Medium;
import model.value.MediumResponse;
import model.value.ProgressDialogFragment;
import model.value.SubjectAssignment;
import model.value.TeacherAllotment;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;
import viewImpl.adapter.SubjectMasterAdapter;
import viewImpl.dialogFragment.ConfirmDialogFragment;

public class SubjectConfigurationFragment extends Fragment implements ContactView, View.OnClickListener {


    @BindView(R.id.rv_subject_master)
    RecyclerView rvSubjectMaster;

    @BindView(R.id.btn_submit_subject)
    Button btnSubmitSubject;

    @BindView(R.id.spi_class)
    Spinner spinnerClass;

    @BindView(R.id.rl_subject_master)
    RelativeLayout rlSubjectMaster;

    /**
     * Refilled each time the add dialog opens with class name to class id as text. Its key
     * order is the order of the dialog's class spinner.
     */
    private LinkedHashMap<String, String> subjectIds;
    /**
     * Keyed by medium name, with the medium id as text, and feeds the add dialog's medium spinner.
     * It is created once in onCreateView and only added to by loadMediumMap, so entries from an
     * earlier dialog opening stay, and a repeated name replaces its id.
     */
    private LinkedHashMap<String, String> classIds;

    /**
     * Null while no class with at least one subject is shown. Otherwise it is a new map handed to
     * SubjectMasterAdapter, and onClick reads every checked box in it.
     */
    private Map<CheckBox, SubjectAssignment> checkBoxSubjects;
    private View rootView;
    private ProgressDialogFragment loader;
    /**
     * Replaced by a new SubjectPresenter on every refreshSections and loadSubjectTypes call; the
     * class listing and the per-class subject lookup both go through it.
     */
    private SubjectPresenterContract allotmentPresenter;
    /**
     * Recreated before each save, in saveSubject and at the start of onClick; the confirm callback
     * uses the one onClick set.
     */
    private SubjectPresenterContract subjectPresenter;
    /**
     * Both preference fields open the same SP_USER_INFO file, so SP_SCHOOL_ID read through either
     * gives the same value, or 0 when it is not stored.
     */
    private SharedPreferences schoolPrefs;
    private SharedPreferences userPrefs;

    /**
     * Same object as this; lets the anonymous listeners pass the fragment to SubjectPresenter as
     * its view.
     */
    private SubjectConfigurationFragment self;

    private LinkedHashMap<String, String> subjectNameMap;
    /**
     * Rebuilt by every loadClassSpinner call. Its key order is the spinner's item order, which the
     * selection listener relies on to turn a position back into a class id.
     */
    private LinkedHashMap<String, String> classNameMap; // name -> id
    /**
     * The add-subject dialog opened last; because it is not cancelable, onConfigSaved is what
     * closes it after a successful save.
     */
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_subject_master, container, false);
        self = this;
        ButterKnife.bind(this, rootView);
        userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        // Clearing the transformation method shows the label as written instead of the button
        // theme's all-caps form.
        btnSubmitSubject.setTransformationMethod(null);
        btnSubmitSubject.setOnClickListener(this);
        loader = new ProgressDialogFragment();
        classIds = new LinkedHashMap<>();
        subjectNameMap = new LinkedHashMap<>();
        schoolPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        MyApplication.getInstance().trackScreen("Subject Configuration");
        // Must stay after schoolPrefs is set, because refreshSections reads the school id from it.
        // It also creates allotmentPresenter, which showSubjectsForClass needs.
        refreshSections();
        setupAddSubjectButton();
        return rootView;
    }

    @Override
    public void refreshSections() {
        // Also a ContactView callback and rerun by onConfigSaved. Each run makes a new presenter
        // and rebuilds the spinner from getSubjects for the stored school id, with 0 as the second
        // argument.
        allotmentPresenter = new SubjectPresenter(self);
        List<ClassSummary> subjects = allotmentPresenter.getSubjects(schoolPrefs.getInt("SP_SCHOOL_ID", 0), 0);
        loadClassSpinner(subjects);
    }

    private void loadClassSpinner(List<ClassSummary> classModels) {
        // A fresh map on each call, so classes that are gone since the last load drop out.
        // Duplicate class names collapse to one entry, and the last id read wins.
        classNameMap = new LinkedHashMap<>();
        // A null list leaves the map empty, which gives an empty spinner and no subject list.
        if (classModels != null) {
            for (ClassSummary cls : classModels) {
                classNameMap.put(cls.getClassName(), String.valueOf(cls.getClassId()));
            }
        }
        if (classNameMap != null) {
            ArrayAdapter<String> classAdapter = new ArrayAdapter<>(
                    getActivity(),
                    android.R.layout.simple_list_item_1,
                    new ArrayList<>(classNameMap.keySet()));
            spinnerClass.setAdapter(classAdapter);
        }

        // Android's Spinner also reports its initial selection once laid out, so the first class's
        // subjects load without a tap.
        spinnerClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Indexes a copy of the key list: position 2 with keys [Class 1, Class 2, Class 3]
                // gives "Class 3", then its id text.
                String className = new ArrayList<>(classNameMap.keySet()).get(position);
                String classId = classNameMap.get(className);
                if (classId != null) showSubjectsForClass(classId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Maps each program name to its program id for the dialog's subject-type spinner. It returns
     * an empty map, not null, when the presenter gives null or no programs, and it replaces
     * allotmentPresenter with a new one as a side effect.
     */
    private LinkedHashMap<String, String> loadSubjectTypes() {
        LinkedHashMap<String, String> programIdMap = new LinkedHashMap<>();
        allotmentPresenter = new SubjectPresenter(self);
        List<ProgramEntity> programEntities = allotmentPresenter.getSubjectOptions(schoolPrefs.getInt("SP_SCHOOL_ID", 0));
        if (programEntities != null && programEntities.size() > 0) {
            for (ProgramEntity programEntity : programEntities) {
                programIdMap.put(programEntity.getProgramName(), programEntity.getProgramId());
            }
        }
        return programIdMap;
    }

    /**
     * Adds each medium of the school held by ConfigurationActivity to classIds. Nothing is added
     * when there is no school or its isMedium flag is false, and classIds then keeps whatever it
     * held before.
     */
    private void loadMediumMap() {
        MediumResponse school = ConfigurationActivity.getSchool();
        if (school != null && school.isMedium) {
            for (Medium medium : school.getMediumLists()) {
                classIds.put(medium.getMediumName(), medium.getMediumId());
            }
        }
    }

    @Override
    public void onConfigSaved(String message, TeacherAllotment ta) {
        // The save may have come from the add dialog; this closes it, and the null check skips the
        // call when no dialog was ever opened.
        if (dialog != null) dialog.dismiss();

        // Inside the callback, dialog is the alert itself, not the dialog field.
        CommonUtils.showAlertDialog(getActivity(), "", message, false, new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
        // Stores ta's configured flag under CONFIGURE_STATUS in SP_CREDENTIALS; apply writes it in
        // the background.
        SharedPreferences.Editor ed = getActivity().getSharedPreferences("SP_CREDENTIALS", Context.MODE_PRIVATE).edit();
        ed.putBoolean("CONFIGURE_STATUS", ta.getConfigStatus().isConfigured());
        ed.apply();
        // Reloads the class spinner so the saved data shows.
        refreshSections();
    }

    @Override
    public void hideLoading() {
        if (loader != null) {
            loader.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // The loader is one reused ProgressDialogFragment, so it is dismissed before being shown
        // again rather than shown while still added. Any exception from that dismissal is printed
        // and ignored, so the show still runs.
        try {
            if (loader != null) {
                loader.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loader != null) {
            loader.show(getParentFragmentManager(), "subject");
        }
    }

    @Override
    public void showError(String message) {
        CommonUtils.showAlertDialog(getActivity(), "", message, true, new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Makes each tap on the floating button build a fresh add-subject dialog. The dialog loads the
     * medium, class and subject-type choices and hands the entered values to saveSubject. It reads
     * rootView, so it must run after inflation.
     */
    public void setupAddSubjectButton() {
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab_add_subject);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_add_subject);
                // Not cancelable, so only the Cancel button or onConfigSaved closes it.
                dialog.setCancelable(false);

                final EditText subjectName = (EditText) dialog.findViewById(R.id.et_subject_name);
                final EditText subjectCode = (EditText) dialog.findViewById(R.id.et_subject_code);
                final Spinner spnMedium = (Spinner) dialog.findViewById(R.id.spi_medium);
                final Spinner spnClass = (Spinner) dialog.findViewById(R.id.spi_class);
                final Spinner spnSubjectType = (Spinner) dialog.findViewById(R.id.spi_subject_type);
                final CheckBox cbCompulsory = (CheckBox) dialog.findViewById(R.id.cb_iscompulsory);
                MediumResponse school = ConfigurationActivity.getSchool();
                // The medium spinner stays visible only when a school is known and uses media;
                // loadMediumMap itself skips schools without media.
                if (school != null) {
                    if (!school.isMedium) {
                        spnMedium.setVisibility(View.GONE);
                    }
                    loadMediumMap();
                } else {
                    spnMedium.setVisibility(View.GONE);
                }
                subjectIds = new LinkedHashMap();
                List<SectionItem> classes = new SubjectPresenter(self).getSubjectAssignments(schoolPrefs.getInt("SP_SCHOOL_ID", 0));
                for (SectionItem item : classes) {
                    subjectIds.put(item.getName(), String.valueOf(item.getId()));
                }
                // With classIds empty the medium spinner has no items, and the submit handler then
                // keeps mediumId 0.
                ArrayAdapter<String> mediumAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<String>(classIds.keySet()));
                mediumAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnMedium.setAdapter(mediumAdapter);
                ArrayAdapter<String> classAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<String>(subjectIds.keySet()));
                classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnClass.setAdapter(classAdapter);
                // An empty map gives a spinner with no selection, so submit falls back to subject
                // type "0".
                final LinkedHashMap subjectTypes = loadSubjectTypes();
                if (subjectTypes != null) {
                    ArrayAdapter<String> subjectTypeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<String>(subjectTypes.keySet()));
                    subjectTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnSubjectType.setAdapter(subjectTypeAdapter);
                }
                final TextView tvError = (TextView) dialog.findViewById(R.id.tv_error);
                Button btnSubmit = (Button) dialog.findViewById(R.id.btn_submit);
                Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int mediumId = 0;
                        // mediumId stays 0 when no medium was ever loaded into classIds; otherwise
                        // the selected medium name must map to a numeric id for parseInt.
                        if (classIds != null && classIds.size() > 0) {
                            mediumId = Integer.parseInt((classIds.get(spnMedium.getSelectedItem().toString())));
                        }
                        int classId = 0;
                        if (subjectIds != null && spnClass.getSelectedItem() != null) {
                            // Maps the shown class name back to its id, e.g. an entry "Class 2" ->
                            // "2" gives classId 2.
                            classId = Integer.parseInt(subjectIds.get(spnClass.getSelectedItem().toString()));
                        }
                        // Default for an empty type spinner; otherwise the chosen program name is
                        // mapped back to its program id.
                        String subjectType = "0";
                        if (spnSubjectType.getSelectedItem() != null) {
                            subjectType = ((String) subjectTypes.get(spnSubjectType.getSelectedItem().toString()));
                        }

                        // Validation and error text are handled in saveSubject; the dialog stays
                        // open until onConfigSaved closes it.
                        saveSubject(
                                subjectName.getText().toString(),
                                subjectCode.getText().toString(),
                                tvError,
                                mediumId, classId, subjectType,
                                cbCompulsory.isChecked());
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Checks the entry through SubjectRepository, then sends a new presenter a one-element list
     * holding a new assignment with subject id 0 and active false.
     */
    private void saveSubject(String subjectName, String subjectCode, TextView tvError, int mediumId, int classId, String subjectType, boolean isCompulsory) {
        int schoolID = userPrefs.getInt("SP_SCHOOL_ID", 0);
        // Only exact empty strings fail here; whitespace-only input passes on to validation.
        if (!subjectName.equals("") && !subjectCode.equals("")) {
            // validateSubject gives 1 when the name and code are free, or a string resource id
            // naming the clash. Any other value leaves the dialog unchanged with no message.
            int status = new SubjectRepository().validateSubject(schoolID, subjectCode, subjectName, String.valueOf(classId));
            if (status == 1) {
                List<SubjectAssignment> subjectAssignments = new ArrayList<>();
                SubjectAssignment subjectAssignment = new SubjectAssignment();
                subjectAssignment.setActive(false);
                subjectAssignment.setSubjectId(0);
                subjectAssignment.setClassId(String.valueOf(classId));
                subjectAssignment.setSubjectCode(subjectCode);
                subjectAssignment.setSubjectName(subjectName);
                subjectAssignment.setMediumId(mediumId);
                subjectAssignment.setCompulsory(isCompulsory);
                subjectAssignment.setSubjectType(subjectType);
                subjectAssignments.add(subjectAssignment);
                subjectPresenter = new SubjectPresenter(this);
                subjectPresenter.saveSubjects(schoolID, userPrefs.getInt("SP_UA_ID", 0), subjectAssignments);
            } else if (status == R.string.msg_subject_name_already) {
                tvError.setText(R.string.msg_subject_name_already);
            } else if (status == R.string.msg_subject_code_already) {
                tvError.setText(R.string.msg_subject_code_already);
            }
        } else {
            tvError.setText("Enter all data");
        }
    }

    /**
     * Queries one class's subjects for the stored school. A new layout manager and adapter are
     * attached on every selection, so the list starts over for each class.
     */
    private void showSubjectsForClass(String classId) {
        List<Subject> subjectList = allotmentPresenter.getSubjectsByClass(schoolPrefs.getInt("SP_SCHOOL_ID", 0), classId);
        if (subjectList.size() > 0) {
            // A fresh map per class, so ticks from the previously shown class never reach onClick.
            checkBoxSubjects = new LinkedHashMap();
            SubjectMasterAdapter subjectMasterAdapter = new SubjectMasterAdapter(this, subjectList, checkBoxSubjects);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
            rvSubjectMaster.setLayoutManager(linearLayoutManager);
            rvSubjectMaster.setAdapter(subjectMasterAdapter);
        } else {
            checkBoxSubjects = null;
            rvSubjectMaster.setAdapter(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Collects the assignments whose checkboxes are ticked and stamps each with the SP_UA_ID
        // user id. It then asks for confirmation before saving them all in one call.
        List<SubjectAssignment> selectedSubjects = new ArrayList<>();
        subjectPresenter = new SubjectPresenter(this);

        // no subjects have been listed yet
        if (checkBoxSubjects != null) {
            Iterator iterator = checkBoxSubjects.keySet().iterator();

            while (iterator.hasNext()) {
                CheckBox key = (CheckBox) iterator.next();
                if (key.isChecked()) {
                    // The user id is written into the shared assignment objects before
                    // confirmation, so it stays set even when the user answers no.
                    checkBoxSubjects.get(key).setUserId(userPrefs.getInt("SP_UA_ID", 0));
                    selectedSubjects.add(checkBoxSubjects.get(key));
                }
            }
        }
        // With nothing ticked, or no subjects listed for the class, an alert asks for at least one
        // selection instead.
        if (selectedSubjects.size() > 0) {
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment(
                    getString(R.string.title_configure_subject),
                    getString(R.string.message_want_to_configure_subject),
                    getString(R.string.yes),
                    getString(R.string.no),
                    new BooleanCallback() {
                        @Override
                        public void onToggle(boolean response) {
                            // Only a yes saves, and it sends the list built at tap time rather
                            // than a fresh read of the checkboxes.
                            if (response) {
                                subjectPresenter.saveSubjects(
                                        userPrefs.getInt("SP_SCHOOL_ID", 0),
                                        userPrefs.getInt("SP_UA_ID", 0),
                                        selectedSubjects);
                            }
                        }
                    });
            confirmDialogFragment.show(getParentFragmentManager(), "Show");
        } else {
            CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_select_at_least_one_student), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }
}
