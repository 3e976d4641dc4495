/*
 * Lets a user allot teachers to subjects per class. Choosing a teacher or medium in the spinners
 * clears open child fragments and publishes the choice through static setters on
 * ConfigurationActivity, and tapping the class field opens a class grid inside ll_fragment_holder.
 * The submit button turns the selections held in the static CommonUtils.listsByKey into
 * deduplicated AllottedSubject rows and shows them in a confirmation child. That child answers
 * through onToggle, which saves the rows via SubjectTeacherPresenter, and onConfigSaved then
 * stores the configure status and resets the form. showConfirmation must store the period list in
 * ConfigurationActivity before onToggle reads it back.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.network.SubjectTeacherPresenter;

import entity.AllotmentSelection;
import entity.FacultyEntity;
import entity.Subject;

import model.CommonUtils;
import model.value.AllottedSubject;
import model.value.MediumResponse;
import model.value.Medium;
import model.value.ProgressDialogFragment;
import model.value.TeacherAllotment;

import contract.data.AllotmentRepository;

import app.dialog.BooleanCallback;
import app.registration.ContactView;
import app.registration.MessageView;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;

/**
 * Acts as the presenter's ContactView, as the click listener for the class field and the submit
 * button, and as the BooleanCallback that the confirmation child answers.
 */
public class SubjectTeacherAllotmentFragment extends Fragment implements ContactView, View.OnClickListener, BooleanCallback {

    @BindView(R.id.rl_subject_allotment) RelativeLayout rlSubjectAllotment;
    @BindView(R.id.tv_teacher_name) TextView tvTeacherName;
    @BindView(R.id.spi_teacher_name) Spinner spiTeacherName;
    @BindView(R.id.spi_subject) Spinner spiSubject;
    @BindView(R.id.spi_medium) Spinner spiMedium;
    @BindView(R.id.btn_subject_allotment_submit) Button btnSubjectAllotmentSubmit;
    @BindView(R.id.edt_class_name) EditText edtClassName;
    @BindView(R.id.ll_fragment_holder) LinearLayout llFragmentHolder;

    private ProgressDialogFragment progressDialog;
    private Context appContext;
    private SharedPreferences sharedPreferences;
    /**
     * schoolId is read from SP_SCHOOL_ID on each refresh and is 0 when the key is absent;
     * selectedTeacherId changes on each teacher selection.
     */
    private int schoolId, selectedTeacherId;
    /**
     * Visibility callbacks reload data only once this is true, because refreshSections writes to the
     * bound spinners.
     */
    private boolean isViewCreated = false;
    /**
     * Fetched with subject id 0 in refreshSections, or with the selected subject's id on a teacher
     * change; handed to the class picker when the class field is tapped.
     */
    private List<AllotmentSelection>pendingAllotments;
    /**
     * Rebuilt on each submit from the filtered selections, after duplicates are removed.
     */
    private List<AllottedSubject> allotmentList;
    private AllotmentRepository teacherRepository;
    /**
     * Keyed by display name so the spinner's text maps back to a faculty; two teachers with the
     * same name collapse into one key.
     */
    private Map<String, FacultyEntity> teachersByName;
    /**
     * Looked up by the subject spinner's text; while it is null the teacher listener skips the
     * per-subject reload.
     */
    private Map<String, Subject> subjectsByName;

    /**
     * A LinkedHashMap keeps the media in the order the school info lists them, so spinner
     * positions follow that order; ids are held as strings and parsed on selection.
     */
    private LinkedHashMap<String, String> mediumIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subject_alltotment, null);
        ButterKnife.bind(this, rootView);
        MyApplication.getInstance().trackScreen("Subject Teacher-Allotment");
        // refreshSections runs here and again below, after isViewCreated is set; each run rebuilds
        // the repository, both spinners and pendingAllotments.
        refreshSections();
        edtClassName.setOnClickListener(this);
        btnSubjectAllotmentSubmit.setOnClickListener(this);
        progressDialog = new ProgressDialogFragment();
        // Kept so that onToggle can read the school and user ids at the moment the user confirms.
        sharedPreferences = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        // Set only after binding, so setUserVisibleHint refreshes only once the spinners exist.
        isViewCreated = true;
        refreshSections();
        return rootView;
    }

    @Override
    public void refreshSections() {
        // The school id is reread on every call, so a changed SP_SCHOOL_ID takes effect at the
        // next refresh.
        SharedPreferences settings = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        appContext = getActivity().getApplicationContext();
        schoolId = settings.getInt("SP_SCHOOL_ID", 0);
        // A new presenter is made on every refresh, with this fragment as its view, so its loading
        // and error callbacks land here.
        teacherRepository = new SubjectTeacherPresenter(this);
        setupTeacherSpinner();
        setupMediumSpinner();
        // Subject id 0 is used here; the teacher listener refetches with the selected subject's
        // id.
        pendingAllotments=teacherRepository.getAllotments(schoolId, 0);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView, so the flag keeps refreshSections from
        // writing to spinners that are not bound yet.
        if (isViewCreated && isVisibleToUser) {
            refreshSections();
        }
    }
    private void setupTeacherSpinner() {

        teachersByName = teacherRepository.getTeachers(schoolId);
        // The adapter items follow the key order of the map that getTeachers returns, so that
        // order decides the spinner's order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(appContext, R.layout.style_listview, new ArrayList<>(teachersByName.keySet()));
        spiTeacherName.setAdapter(adapter);
        // Android reports the initial selection through onItemSelected once an adapter is set, so
        // this listener also runs for the first teacher.
        spiTeacherName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears open class, division and subject children so that they do not keep
                // showing choices made for the previous teacher.
                removeChildFragments();
                selectedTeacherId = teachersByName.get(spiTeacherName.getSelectedItem().toString())
                        .getFacultyId();
                ConfigurationActivity.setUserType(selectedTeacherId);
                // The reload happens only when subjectsByName is set and a subject is selected;
                // Spinner reports -1 for no selection, and in that case nothing is done.
                if(subjectsByName!=null) {
                    if (spiSubject.getSelectedItemPosition() == -1) {

                    } else {
                        int subId = subjectsByName.get(spiSubject.getSelectedItem().toString()).getSubId();
                        pendingAllotments = teacherRepository.getAllotments(schoolId, subId);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Copies each key's list from the shared CommonUtils.listsByKey and keeps only entries with a
     * non-empty faculty name. For example, a key with three selections, one of them unnamed, maps
     * to a list of two. A key whose entries are all unnamed still maps to an empty list.
     */
    private Map<String, List<AllotmentSelection>>collectSelectedAllotments() {
        Map<String, List<AllotmentSelection>> selectedAllotments = new HashMap<>();

        for (String key : CommonUtils.listsByKey.keySet()) {
            List<AllotmentSelection> keyAllotments = CommonUtils.listsByKey.get(key);
            List<AllotmentSelection> keyAllotmentsTemp = new ArrayList<>();

            for (int i = 0; i < keyAllotments.size(); i++) {
                String facultyName = keyAllotments.get(i).getFacultyName();
                if (!facultyName.equals("")) {
                    keyAllotmentsTemp.add(keyAllotments.get(i));
                }
            }
            selectedAllotments.put(key, keyAllotmentsTemp);
        }
        // The shared map is cleared after copying, so the caller has to store the returned map
        // back if it is needed later, as onClick does.
        CommonUtils.listsByKey.clear();
        return selectedAllotments;

    }

    private void setupMediumSpinner() {
        mediumIds = new LinkedHashMap<>();
        // When the school info or its medium list is null, the map stays empty and the spinner
        // gets an adapter with no items.
        MediumResponse schoolInfo = ConfigurationActivity.getSchool();
        if (schoolInfo != null && schoolInfo.getMediumLists() != null) {
            for (Medium mediumList : schoolInfo.getMediumLists()) {
                mediumIds.put(mediumList.getMediumName(), mediumList.getMediumId());
            }

        }
        if (mediumIds != null) {
            ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, new ArrayList<String>(mediumIds.keySet()));
            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spiMedium.setAdapter(yearAdapter);
        }
        spiMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                removeChildFragments();
                // The selected name maps back to its medium id string, which is parsed and passed
                // to ConfigurationActivity.setYearId.
                int yearId = Integer.parseInt(mediumIds.get(spiMedium.getSelectedItem().toString()));
                ConfigurationActivity.setYearId(yearId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Hides submit while confirming so it cannot be pressed again. It stores the list statically
     * so onToggle can read it, and puts the confirmation in the holder under the CONFIRM tag that
     * finishConfiguration later removes.
     */
    private void showConfirmation(List<AllottedSubject> allotmentList) {
        btnSubjectAllotmentSubmit.setVisibility(View.INVISIBLE);
        ConfigurationActivity.setPeriodList(allotmentList);
        final FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        SubjectTeacherAllotmentConfirmationFragment confirmationFragment =
                new SubjectTeacherAllotmentConfirmationFragment(this);
        fragmentTransaction.replace(R.id.ll_fragment_holder, confirmationFragment, "CONFIRM");
        fragmentTransaction.commit();
    }

    /**
     * The confirmation child's answer, also after it is recreated. The list is the one that
     * showConfirmation stored in ConfigurationActivity.
     */
    @Override
    public void onToggle(boolean shouldSubmit) {
        // Submit comes back whatever the answer is; only a true answer sends the save.
        btnSubjectAllotmentSubmit.setVisibility(View.VISIBLE);
        if (shouldSubmit) {
            SubjectTeacherPresenter contactPresenter = new SubjectTeacherPresenter(SubjectTeacherAllotmentFragment.this);
            // The school and user ids come from SP_USER_INFO and default to 0. The rows are the
            // ones showConfirmation stored.
            contactPresenter.saveAllotments(sharedPreferences.getInt("SP_SCHOOL_ID", 0), sharedPreferences.getInt("SP_UA_ID", 0), ConfigurationActivity.getPeriodList());
        }
    }
    @Override
    public void onConfigSaved(String message, TeacherAllotment teacherAllotment) {
        SharedPreferences settings = getActivity().getSharedPreferences("SP_CREDENTIALS", Context.MODE_PRIVATE);
        boolean previousConfigStatus = settings.getBoolean("CONFIGURE_STATUS", false);
        // The dialog shows only on a change from unconfigured to configured. With a stored false
        // and a response of true it appears; with stored true and response true, or any response
        // of false, it does not.
        if (previousConfigStatus != teacherAllotment.getConfigStatus().isConfigured() &&
                teacherAllotment.getConfigStatus().isConfigured()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.message_school_configure_success)).show();
        }

        finishConfiguration(settings, teacherAllotment, message);
    }
    private void finishConfiguration(SharedPreferences preferences, TeacherAllotment response, String message) {
        SharedPreferences.Editor editor = preferences.edit();
        // The new status is stored, so the next save compares against it; apply writes it in the
        // background.
        editor.putBoolean("CONFIGURE_STATUS", response.getConfigStatus().isConfigured());
        editor.apply();

        CommonUtils.showAlertDialog(getActivity(), "", message, false, DialogInterface::dismiss);
        btnSubjectAllotmentSubmit.setVisibility(View.VISIBLE);
        // Both spinners return to their first item. Android fires onItemSelected only if the
        // position actually changes, which then clears the child fragments again.
        spiSubject.setSelection(0);
        spiTeacherName.setSelection(0);
        // The CONFIRM child added by showConfirmation is taken out of the holder.
        getChildFragmentManager().beginTransaction()
                .remove(getChildFragmentManager().findFragmentByTag("CONFIRM")).commit();
    }

    /**
     * Each tagged child is removed only if it exists and its isVisible() check holds. Division uses slide
     * animations; class and subject use enter/exit.
     */
    private void removeChildFragments() {
        // Each tag is looked up and cast to the class it was added with: CLASS_DIVISION,
        // CLASS_NAME and SUBJECT.
        ClassDivisionFragment divisionFragment =
                (ClassDivisionFragment) getChildFragmentManager().findFragmentByTag("CLASS_DIVISION");

        if (divisionFragment != null && divisionFragment.isVisible()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
            fragmentTransaction.remove(divisionFragment);
            fragmentTransaction.commit();
        }

        ClassGridFragment classGridFragment = (ClassGridFragment) getChildFragmentManager().findFragmentByTag("CLASS_NAME");
        if (classGridFragment != null && classGridFragment.isVisible()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            fragmentTransaction.remove(classGridFragment);
            fragmentTransaction.commit();
        }


        SubjectFragment subjectFragment = (SubjectFragment) getChildFragmentManager().findFragmentByTag("SUBJECT");
        if (subjectFragment != null && subjectFragment.isVisible()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            fragmentTransaction.remove(subjectFragment);
            fragmentTransaction.commit();
        }
    }


    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Any dialog already showing is dismissed first, so show does not stack a second one; an
        // exception from dismissing is printed and ignored so that show still runs.
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressDialog != null)
            progressDialog.show(getChildFragmentManager(), "SubjectTeacher");
    }

    @Override
    public void showError(String errorMessage) {
        CommonUtils.showAlertDialog(getActivity(), "", errorMessage, true, DialogInterface::dismiss);
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()) {
            case R.id.btn_subject_allotment_submit:

                // Without a selections map there is nothing to submit, so the tap is ignored.
                if (CommonUtils.listsByKey == null) {
                    return;
                }
                // collectSelectedAllotments clears the shared map, so the filtered copy is stored
                // back in its place.
                Map<String, List<AllotmentSelection>> listsByKey = collectSelectedAllotments();
                CommonUtils.listsByKey = listsByKey;

                allotmentList = new ArrayList<>();
                // Flattens every key's list into AllottedSubject rows, copying ten fields from
                // each selection.
                for (String key : listsByKey.keySet()) {
                    for (int i = 0; i < listsByKey.get(key).size(); i++) {
                        AllottedSubject allottedSubject = new AllottedSubject();
                        allottedSubject.setClassId(listsByKey.get(key).get(i).getClassId());
                        allottedSubject.setTcsId(listsByKey.get(key).get(i).getTcsId());
                        allottedSubject.setFacultyId(listsByKey.get(key).get(i).getFacultyId());
                        allottedSubject.setDivId(listsByKey.get(key).get(i).getDivId());
                        allottedSubject.setDivName(listsByKey.get(key).get(i).getDivName());
                        allottedSubject.setSubId(listsByKey.get(key).get(i).getSubId());
                        allottedSubject.setFacultyName(listsByKey.get(key).get(i).getFacultyName());
                        allottedSubject.setClassName(listsByKey.get(key).get(i).getClassName());
                        allottedSubject.setSubName(listsByKey.get(key).get(i).getSubName());
                        allottedSubject.setMediumId(listsByKey.get(key).get(i).getMediumId());
                        allotmentList.add(allottedSubject);
                    }
                }
                // Passing the rows through a HashSet drops duplicates as judged by
                // AllottedSubject's equals and hashCode. The re-added rows follow the set's
                // iteration order, not the order in which they were collected.
                HashSet<AllottedSubject> hashSet = new HashSet<>(allotmentList);
                allotmentList.clear();
                allotmentList.addAll(hashSet);

                // An empty result, for instance when every selection had an empty faculty name,
                // shows error_no_item_selected instead of the confirmation.
                if (allotmentList.size() > 0) {
                    showConfirmation(allotmentList);
                } else {
                    CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_item_selected), true, DialogInterface::dismiss);
                }

                break;
            case R.id.edt_class_name:
                btnSubjectAllotmentSubmit.setVisibility(View.VISIBLE);
                // The class picker receives the allotments last fetched in refreshSections or on teacher
                // selection.
                ConfigurationActivity.setSubjectList(pendingAllotments);
                try {
                    // With no teachers in the spinner, getSelectedItem returns null and toString
                    // throws a NullPointerException. The catch below turns that into the
                    // title_add_teacher_to_school alert, and no class grid is opened.
                    ConfigurationActivity.setSchoolName(spiTeacherName.getSelectedItem().toString());
                    final FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter,
                            R.anim.pop_exit);
                    // The class grid reports the chosen class as text through MessageView, which
                    // is written into the class field; CLASS_NAME is the tag that
                    // removeChildFragments looks for.
                    fragmentTransaction.replace(R.id.ll_fragment_holder, new ClassGridFragment(new MessageView() {
                        @Override
                        public void onMessage(String message) {
                            edtClassName.setText(message);
                        }
                    }), "CLASS_NAME");
                    fragmentTransaction.commit();

                } catch (NullPointerException ex) {
                    CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.title_add_teacher_to_school), true, DialogInterface::dismiss);
                }
                break;

            default:
                break;
        }
    }
}
