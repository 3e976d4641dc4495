/*
 * Loads a school's sections and classes through a division presenter and groups the sections by
 * class name into an ordered map. That map is shared with ConfigurationActivity and a
 * SectionAdapter. The user can then submit the divisions held in CommonUtils.itemsByKey, or add
 * one division to a class. refreshSections runs from onCreateView and each time the fragment is
 * reported visible; it must run before the add-division dialog, because it fills classNames and
 * classIdsByName. Both save paths call saveDivisions, and the result comes back through
 * onConfigSaved.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.dialog.BooleanCallback;
import app.dialog.DialogCallback;
import app.registration.ContactView;


import domain.presenter.DivisionPresenter;

import entity.BoardEntity;
import entity.ClassSummary;
import entity.SectionItem;

import model.CommonUtils;
import model.value.ClassDivision3;
import model.value.MediumResponse;
import model.value.ProgressDialogFragment;
import model.value.TeacherAllotment;

import app.repo.BoardRepository;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;
import viewImpl.adapter.SectionAdapter;
import viewImpl.dialogFragment.ConfirmDialogFragment;
import viewImpl.dialogFragment.SectionDialogFragment;

/**
 * Configuration screen that lists sections grouped by class, lets the user add a division to a
 * class, and submits the chosen divisions. It acts as the ContactView for app.network.DivisionPresenter.
 */
public class SectionConfigurationFragment extends Fragment implements ContactView, View.OnClickListener {


    @BindView(R.id.rl_section_config)
    RelativeLayout rlSectionConfig;
    int sectionIdCounter = 0;
    @BindView(R.id.rv_section_master)
    RecyclerView rvSectionMaster;
    @BindView(R.id.fab_add_section)
    FloatingActionButton fabAddSection;
    @BindView(R.id.btn_submit_section)
    Button btnSubmitSection;
    String statusText = "";
    private View rootView;
    private DivisionPresenter divisionPresenter;
    private DivisionPresenter presenter;
    private SectionAdapter sectionAdapter;
    /**
     * Section items keyed by class name in order of first appearance; the same instance is handed
     * to ConfigurationActivity and SectionAdapter, and addDivision reads from it.
     */
    private LinkedHashMap<String, List<SectionItem>> sectionsByClass;
    /**
     * Board names mapped to board ids, filled by loadMediums; its names fill spinnerDivision and
     * the id of the picked name becomes divisionId.
     */
    private LinkedHashMap<String, String> mediumIdsByName;
    /**
     * Names of classes whose sections all have status true; the add-division dialog opens only
     * when this is non-empty, and it stays null until a refresh sees at least one section.
     */
    private List<String> classNames;
    /**
     * Class names from getClasses mapped to their ids as strings; it is rebuilt on each refresh
     * and is used to fill the class spinner and to resolve the picked class.
     */
    private LinkedHashMap<String, String> classIdsByName;
    private LinkedHashMap<String, String> pendingMap;
    /**
     * Last division id and name chosen in the add-division dialog; the confirmation's Yes handler
     * reads these fields at the moment it is pressed.
     */
    int divisionId = 0;
    String divisionName = "";
    private SharedPreferences userPrefs;
    private SharedPreferences credentialsPrefs;
    private ProgressDialogFragment loadingDialog;
    private LinearLayoutManager layoutManager;
    private Context appContext;
    private SectionConfigurationFragment self;
    boolean submitted = false;
    /**
     * Kept as a field so onConfigSaved can close it once a save completes.
     */
    Dialog addDivisionDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = rootView = inflater.inflate(R.layout.fragment_section_master, container, false);
        ButterKnife.bind(this, view);

        appContext = getActivity().getApplicationContext();
        // Supplies the school id and SP_UA_ID for saveDivisions and isDivisionExists; a missing
        // key reads as 0.
        userPrefs = appContext.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        presenter = new app.network.DivisionPresenter(this);
        layoutManager = new LinearLayoutManager(appContext);

        self = this;

        // Clears any text transformation, such as capitalisation, that the button style would
        // apply, so the label shows as written.
        btnSubmitSection.setTransformationMethod(null);
        // This fragment's own onClick handles the submit.
        btnSubmitSection.setOnClickListener(this);

        pendingMap = new LinkedHashMap<>();
        mediumIdsByName = new LinkedHashMap<>();
        divisionPresenter = new app.network.DivisionPresenter(this);

        // Set after ButterKnife.bind, so this listener replaces the one the binding attached: a
        // tap on the FAB opens the add-division dialog, not newSectionClick.
        fabAddSection.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAddDivisionDialog();
                    }
                }
        );

        // Loads data on first creation; setUserVisibleHint reloads it on later visits.
        refreshSections();
        MyApplication.getInstance().trackScreen("Section Configuration");

        return view;
    }

    @Override
    public void refreshSections() {
        try {
            presenter = new app.network.DivisionPresenter(this);
            // SP_SCHOOL_ID defaults to 0 when absent, and both queries use the same id.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
            List<SectionItem> sectionList = presenter.getSections(sharedPreferences.getInt("SP_SCHOOL_ID", 0));
            List<ClassSummary> divisionList = presenter.getClasses(sharedPreferences.getInt("SP_SCHOOL_ID", 0), 0);

            // A new progress dialog is created on each refresh, so showLoading and hideLoading act
            // on the latest instance only.
            loadingDialog = new ProgressDialogFragment();

            // Sections grouped by class name
            sectionsByClass = new LinkedHashMap<>();

            // Despite its name, this fills classIdsByName from the class list.
            buildMediumMap(divisionList);

            // Iterate through the list and group the items
            populateSections(sectionList);

        } catch (Exception ex) {
            // Any failure, including getActivity() returning null when visibility changes before
            // attach, is logged and swallowed; the adapter is replaced only at the end of
            // populateSections, so it keeps its previous data.
            Log.e("SectionConfiguration", "Failed to refresh sections", ex);
        }
    }

    /**
     * Groups items by class name in first-seen order, e.g. (Class1,A),(Class1,B),(Class2,A) gives
     * {Class1:[A,B], Class2:[A]}. It then publishes the map to ConfigurationActivity and binds a
     * new SectionAdapter with the school from ConfigurationActivity.getSchool().
     */
    private void populateSections(List<SectionItem> sectionList) {

        FragmentManager fm = getParentFragmentManager();
        MediumResponse response = ConfigurationActivity.getSchool();
        for (SectionItem summary : sectionList) {
            // A fresh list is built on each pass but stored only when the class is new.
            LinkedList<SectionItem> categoryList = new LinkedList<>();

            if (sectionsByClass.containsKey(summary.getClassName())) {
                sectionsByClass.get(summary.getClassName()).add(summary);
            } else {
                categoryList.add(summary);
                sectionsByClass.put(summary.getClassName(), categoryList);
            }

            // Recomputed after every item, so only the value after the last item counts; with an
            // empty list the loop never runs and classNames keeps its earlier value.
            classNames = collectClassNames(sectionsByClass);
        }
        sectionsByClass.keySet();
        ConfigurationActivity.setGroupedItems(sectionsByClass);
        rvSectionMaster.setLayoutManager(layoutManager);

        // The adapter gets this fragment, the parent fragment manager and the same map instance.
        sectionAdapter = new SectionAdapter(appContext, self, sectionsByClass, response, fm);
        rvSectionMaster.setAdapter(sectionAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads each time the fragment is reported visible, in addition to the load in
        // onCreateView.
        if (isVisibleToUser) {
            refreshSections();
        }
    }

    /**
     * Closes the add-division dialog, shows the status text, and stores data.isConfigured under
     * CONFIGURE_STATUS in SP_CREDENTIALS. addDivisionDialog is closed if one was opened (a submit
     * of ticked divisions opens none). status1 and its data must be non-null.
     */
    @Override
    public void onConfigSaved(String status, TeacherAllotment status1) {
        if (addDivisionDialog != null) addDivisionDialog.dismiss();

        CommonUtils.showAlertDialog(getActivity(), "", status, false, new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });

        credentialsPrefs = getActivity().getSharedPreferences("SP_CREDENTIALS", Context.MODE_PRIVATE);
        Log.d("STATUS_UP", String.valueOf(status1.getConfigStatus().isConfigured()));

        SharedPreferences.Editor editor = credentialsPrefs.edit ();
        // apply() updates the in-memory value at once and writes to disk in the background.
        editor.putBoolean ("CONFIGURE_STATUS", status1.getConfigStatus().isConfigured());
        editor.apply ();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        try {
            // A previous show is dismissed first so the same dialog fragment is not shown twice;
            // any exception from that dismiss is printed and ignored so the show still happens.
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Before the first refresh loadingDialog is null, and nothing is shown.
        if (loadingDialog != null)
            loadingDialog.show(getParentFragmentManager(), "section");
    }

    @Override
    public void hideLoading() {
        if(loadingDialog!=null)
            loadingDialog.dismiss();
    }

    /**
     * Opens SectionDialogFragment with null as its second argument; on a confirmed result it
     * closes the dialog and reloads the sections.
     */
    public void openAddSectionDialog() {
        SectionDialogFragment sectionDialog = new SectionDialogFragment();
        sectionDialog.showForEdit(getParentFragmentManager(), null, new BooleanCallback() {
            @Override
            public void onToggle(boolean isConfirmed) {
                if (isConfirmed) {
                    sectionDialog.dismiss();
                    refreshSections();
                }
            }
        });
    }


    @Override
    public void showError(String msg) {
        CommonUtils.showAlertDialog(getActivity(), "", msg, true, new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.fab_add_section)
    public void newSectionClick() {
        openAddSectionDialog();
    }

    /**
     * Returns the names of classes whose sections all have status true, e.g. {Class1:[true,true],
     * Class2:[true,false]} gives [Class1]. The name is read from the first item, which
     * populateSections always stores.
     */
    private List<String> collectClassNames(LinkedHashMap<String, List<SectionItem>> sectionsByClass) {
        List<String> classNames = new ArrayList<>();

        // Collect the classes whose sections are all complete
        for(int i=0; i<sectionsByClass.size(); i++) {

            // The key list is rebuilt on each pass; index i follows the LinkedHashMap's insertion
            // order.
            List<String> classKeyList = new ArrayList<>(sectionsByClass.keySet());

            List<SectionItem> values = sectionsByClass.get(classKeyList.get(i));

            if (allSectionsComplete(values)) {
                classNames.add(values.get(0).getClassName());
            }
        }

        return classNames;
    }

    /**
     * An empty list counts as complete because the loop never finds a false status.
     */
    private boolean allSectionsComplete(List<SectionItem> sections) {
        for (SectionItem section : sections) {
            if (!section.isStatus()) {
                return false; // If any section is not complete, return false
            }
        }
        return true; // All sections are complete
    }

    /**
     * Maps class name to class id as a string; a null list leaves the map empty, and a repeated
     * name keeps the last id.
     */
    private void buildMediumMap(List<ClassSummary> boards) {
        classIdsByName = new LinkedHashMap<>();
        if (boards != null) {
            for (ClassSummary b : boards)
                classIdsByName.put(b.getClassName(), String.valueOf(b.getClassId()));
        }
    }

    @Override
    public void onClick(View v) {
        // Flattens every item in the shared CommonUtils.itemsByKey map into ClassDivision3 copies
        // in map order, whatever each item's status.
        List<ClassDivision3> divisions = new ArrayList<>();
        Map<String, List<SectionItem>> divisionMap = CommonUtils.itemsByKey;
        for (String key : divisionMap.keySet()) {
            for (int i = 0; i < divisionMap.get(key).size(); i++) {
                ClassDivision3 division = new ClassDivision3();
                division.setClassId(divisionMap.get(key).get(i).getClassId());
                division.setClassName(divisionMap.get(key).get(i).getClassName());
                division.setStatus(divisionMap.get(key).get(i).isStatus());
                division.setDivId(divisionMap.get(key).get(i).getDivId());
                division.setDivName(divisionMap.get(key).get(i).getDivName());
                division.setMediumId(divisionMap.get(key).get(i).getMediumId());
                division.setMediumName(divisionMap.get(key).get(i).getMediumName());
                divisions.add(division);
            }
        }
        // With nothing to send, the please-select alert is shown instead of a confirmation.
        if (divisions.size() > 0) {
            new ConfirmDialogFragment(getString(R.string.title_new_division),
                    getString(R.string.title_want_to_congfigure_division),
                    getString(R.string.yes), getString(R.string.no), new BooleanCallback() {
                @Override
                public void onToggle(boolean isConfirmed) {
                    if (isConfirmed) {
                        // The school id and SP_UA_ID come from userPrefs set in onCreateView and
                        // default to 0; the reply comes back to this fragment through
                        // onConfigSaved.
                        app.network.DivisionPresenter presenter = new app.network.DivisionPresenter(self);
                        presenter.saveDivisions(userPrefs.getInt("SP_SCHOOL_ID", 0),
                                userPrefs.getInt("SP_UA_ID", 0), divisions);
                    }
                }
            }).show(getParentFragmentManager(), getString(R.string.title_confirm_section));
        } else {
            CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.please_select_at_least_one_division), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });

        }
    }

    private void showAddDivisionDialog() {
        // Opens only when at least one class has all its sections complete; otherwise an attention
        // alert is shown.
        if(classNames!=null && classNames.size()>0) {
            addDivisionDialog = new Dialog(getActivity());
            addDivisionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addDivisionDialog.setContentView(R.layout.dialog_add_division);
            Spinner spinnerMedium = addDivisionDialog.findViewById(R.id.spi_medium);
            Spinner spinnerDivision = addDivisionDialog.findViewById(R.id.spi_div_name);
            Button btnGo = addDivisionDialog.findViewById(R.id.btn_go);
            Spinner spinnerClass = addDivisionDialog.findViewById(R.id.spi_class_name);
            TextView tvError = addDivisionDialog.findViewById(R.id.tv_error);
            ConfigurationActivity.getSchool();

            // Adds to a map kept across openings; because the keys are names, reopening the dialog
            // overwrites entries rather than duplicating them.
            loadMediums();
            // spinnerDivision lists board names, so the picked name becomes divisionName and its
            // mapped id becomes divisionId.
            ArrayAdapter<String> divisionAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<>(mediumIdsByName.keySet()));
            divisionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerDivision.setAdapter(divisionAdapter);

            if (classIdsByName != null) {
                // The class spinner lists every class from getClasses, not only the ones in
                // classNames.
                ArrayAdapter<String> mediumAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<>(classIdsByName.keySet()));
                spinnerClass.setAdapter(mediumAdapter);
            }

            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String cls = (String) spinnerClass.getSelectedItem();
                    // classId is null when classIdsByName has no entry for the selected name.
                    String classId = classIdsByName.get(cls);
                    if (mediumIdsByName != null && mediumIdsByName.size() > 0) {
                        // The id string is parsed, so a non-numeric board id throws
                        // NumberFormatException here.
                        divisionId = Integer.parseInt(mediumIdsByName.get(spinnerDivision.getSelectedItem().toString()));
                        divisionName = spinnerDivision.getSelectedItem().toString();
                    } else {
                        divisionId = 0;
                        divisionName = "";

                    }
                    // Existence is checked by a label built as class + "- " + division name, e.g.
                    // class "Class1" and name "X" give "Class1- X".
                    boolean dialogBoolean = divisionPresenter.isDivisionExists(userPrefs.getInt("SP_SCHOOL_ID", 0), cls + "- " + divisionName);
                    if (!dialogBoolean) {
                        tvError.setVisibility(View.GONE);
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.title_attention))
                                .setMessage(getString(R.string.message_do_you_want_to_add_one_or_more_division) + " " + cls + " ?")
                                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Passes the divisionId and divisionName fields as they
                                        // stand when Yes is pressed.
                                        addDivision(cls, divisionId, divisionName, classId);
                                    }
                                })
                                .setNegativeButton(getString(R.string.no), null)
                                .show();
                    } else {
                        // The dialog stays open with the error shown, so another combination can
                        // be picked.
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(getString(R.string.error_division_already_exist));
                    }
                }
            });
            addDivisionDialog.show();
        }
        else {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.title_attention))
                    .setMessage(getString(R.string.title_you_have_not_use_all_division_in_any_class))
                    .setPositiveButton(R.string.text_ok, null)
                    .show();
        }
    }

    /**
     * Sends a single ClassDivision3 with status false, medium id 0 and an empty medium name; the
     * result returns through onConfigSaved, which dismisses addDivisionDialog.
     */
    private void addDivision(String cls, int divisionId, String divisionName, String classId) {
        List<SectionItem> values = sectionsByClass.get(cls);

        List<ClassDivision3> newDivisions = new ArrayList<>();
        ClassDivision3 newDivision = new ClassDivision3();

        // classId must be a numeric string; null or other text throws NumberFormatException.
        newDivision.setClassId(Integer.parseInt(classId));
        newDivision.setDivId(divisionId);
        newDivision.setClassName(cls);
        newDivision.setStatus(false);
        newDivision.setDivName(divisionName);
        newDivision.setMediumId(0);
        newDivision.setMediumName("");
        newDivisions.add(newDivision);
        app.network.DivisionPresenter presenter = new app.network.DivisionPresenter(this);
        presenter.saveDivisions(userPrefs.getInt("SP_SCHOOL_ID", 0), userPrefs.getInt("SP_UA_ID", 0), newDivisions);
    }

    /**
     * Puts each board's name and id into mediumIdsByName; a repeated name keeps the last id.
     */
    private void loadMediums() {
        BoardRepository repository = new BoardRepository();
        List<BoardEntity> boards = repository.getBoards();
        for (BoardEntity b : boards)
            mediumIdsByName.put(b.getName(), b.getId());
    }
}
