/*
 * Shows a dialog for adding a section to a class chosen from a spinner; the title reads add or
 * edit depending on whether an entity was passed in. The caller opens it through showForEdit,
 * which stores the callback and the entity before showing. onCreateView then inflates the layout,
 * binds the views, reads the user preferences and calls initViews. initViews creates a
 * GradePresenter as the SectionService, fills the spinner from the school's class map and sets the
 * title. The add view runs saveSection, which checks the name and class and adds the section only
 * if it does not already exist; dismiss and cancel report to the callback.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmetra.queenmary.R;

import entity.ClassEntity;
import entity.SectionEntity;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.dialog.BooleanCallback;
import app.dialog.DialogActionHandler;

import contract.store.SectionService;

import app.presenter.enroll.GradePresenter;

public class SectionDialogFragment extends DialogFragment implements DialogActionHandler {
    @BindView(R.id.edt_section_name)
    EditText edtSectionName;
    private BooleanCallback listener;
    private Context context;
    private View rootView;
    private SectionService sectionService;
    @BindView(R.id.spi_class_name)
    Spinner spiClassName;
    @BindView(R.id.tv_add_section)
    TextView tvAddSection;
    @BindView(R.id.tv_dismiss_section)
    TextView tvDismissSection;
    @BindView(R.id.tv_section_dialog_message)
    TextView tvSectionDialogMessage;
    @BindView(R.id.tv_section_dialog_title)
    TextView tvSectionDialogTitle;
    private SharedPreferences prefs;

    private SectionEntity sectionToEdit;
    /**
     * Keys are the class names shown in the spinner, in the map's iteration order, and values are
     * the entities looked up when saving; the map stays null until setupClassSpinner runs.
     */
    private LinkedHashMap<String, ClassEntity> classMap;

    private void initViews() {
        tvSectionDialogTitle = (TextView) rootView.findViewById(R.id.tv_section_dialog_title);
        edtSectionName = (EditText) rootView.findViewById(R.id.edt_section_name);
        tvDismissSection = (TextView) rootView.findViewById(R.id.tv_dismiss_section);
        tvAddSection = (TextView) rootView.findViewById(R.id.tv_add_section);
        // A window feature must be requested before the dialog's content view is installed, and
        // this runs during onCreateView, which is before that point.
        getDialog().requestWindowFeature(1);
        // The presenter receives this fragment as its DialogActionHandler, so its onCancelAction
        // and onShowMessage calls come back here.
        sectionService = new GradePresenter(this);
        setupClassSpinner();
        updateTitle();
    }

    private void setupClassSpinner() {
        // The school id comes from the SP_SCHOOL_ID preference and defaults to 0 when missing;
        // prefs must already be loaded, which onCreateView ensures by reading them before it calls
        // initViews.
        classMap =sectionService.getClassMap(prefs.getInt("SP_SCHOOL_ID", 0));
        ArrayList<String> classArrayList = new ArrayList<>(classMap.keySet());
        ArrayAdapter<String> classArrayAdapter = new ArrayAdapter<>(context,
                R.layout.style_listview, classArrayList);
        spiClassName.setAdapter(classArrayAdapter);
    }

    private void updateTitle() {
        if (sectionToEdit == null)
            tvSectionDialogTitle.setText(context.getString(R.string.title_add_new_section));
        else
            tvSectionDialogTitle.setText(context.getString(R.string.title_edit_section));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_section_master, container, false);
        ButterKnife.bind(this, rootView);
        // The application context is kept instead of the activity; it is used for strings, the
        // spinner adapter and toasts.
        context = getActivity().getApplicationContext();
        prefs=getActivity().getSharedPreferences("SP_USER_INFO",0);
        initViews();
        return rootView;
    }

    @Override
    public void onCancelAction() {
        // Reports true to the callback, whereas the dismiss view reports false.
        listener.onToggle(true);
    }

    public void saveSection() {
        if(classMap==null)
        {
            tvSectionDialogMessage.setVisibility(View.VISIBLE);
            tvSectionDialogMessage.setText("No Class found");
        }
        else {
            String classsName = edtSectionName.getText().toString().trim();
            // Null when the spinner has no selected item, for example when the class map is empty.
            ClassEntity classEntity= spiClassName.getSelectedItem() == null ? null
                    : classMap.get(spiClassName.getSelectedItem().toString());

            if (classsName.isEmpty()) {
                edtSectionName.setError("Please enter section name");
            } else if (spiClassName.getSelectedItemPosition() < 0) {
                Toast.makeText(context, "Please select class name", Toast.LENGTH_SHORT).show();
            } else {
                // The duplicate check uses the chosen class's school id and class id with the
                // trimmed name. For example, entering "A" for a class that already has section "A"
                // sets the error below instead of adding it.
                if(!sectionService.isSectionExists(classEntity.getSchoolId(),classEntity.getClassId(),classsName)){
                // Adds the section under the school id from preferences, the selected class's id
                // and name, and the trimmed section name.
                sectionService.addSection(prefs.getInt("SP_SCHOOL_ID", 0),
                        classEntity.getClassId(),
                        0,
                        classEntity.getClassName(),
                        classsName);}
                else
                {
                    edtSectionName.setError("Section already exists in selected class");}
            }

        }
    }

    @Override
    public void onShowMessage(String message) {

    }

    /**
     * No ids are listed on the annotation; the binding class attaches this handler to the add and
     * dismiss views, and the switch tells the two apart by the clicked view's id.
     */
    @OnClick
    protected void textViewOnCLick(View sender) {
        switch (sender.getId()) {
            case R.id.tv_add_section:
                saveSection();
                break;
            case R.id.tv_dismiss_section:
                listener.onToggle(false);
                break;
        }

    }

    /**
     * The argument must be a SectionEntity or the cast throws. Both fields are set before show
     * because onCreateView and the click handler read them.
     */
    public void showForEdit(FragmentManager fragmentManager, RealmModel classEntity, BooleanCallback callback) {
        listener = callback;
        this.sectionToEdit = (SectionEntity) classEntity;
        super.show(fragmentManager, "classShow");
    }


}
