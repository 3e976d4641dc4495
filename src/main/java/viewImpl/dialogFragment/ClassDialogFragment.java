/*
 * Shows a dialog for adding a class name to the school stored in user preferences, or for showing
 * an existing class for editing. A caller opens it through showDialog, which stores the callback
 * and the class before onCreateView runs. onCreateView reads the school id and fills the form
 * through initViews and populateForm. Tapping the add button runs saveClass, which validates the
 * name and asks EnrollmentPresenter to create the class, and messages for the dialog arrive
 * through onMessage. The dismiss button reports false to the BooleanCallback and cancelling
 * reports true.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.BooleanCallback;
import app.dialog.DialogActionListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import entity.ClassEntity;
import io.realm.RealmModel;

import contract.store.ClassPresenterApi;
import app.presenter.enroll.EnrollmentPresenter;

public class ClassDialogFragment extends DialogFragment implements DialogActionListener, View.OnClickListener {

    /**
     * School the class belongs to, read from the SP_SCHOOL_ID preference in onCreateView (0 when
     * the key is absent) and passed to both the duplicate check and createClass.
     */
    private int schoolId;

    @BindView(R.id.tv_class_dialog_title)
    TextView tvClassDialogTitle;

    @BindView(R.id.edt_class_name)
    EditText edtClassName;

    @BindView(R.id.tv_add_class)
    TextView tvAddClass;

    @BindView(R.id.tv_class_dialog_message)
    TextView tvClassDialogMessage;

    private BooleanCallback confirmListener;
    private SharedPreferences userPrefs;
    /**
     * Null means add mode and anything else means edit mode; set by showDialog and read by
     * populateForm and saveClass.
     */
    private ClassEntity editingClass;
    /**
     * Application context, used here only to look up the title and button strings.
     */
    private Context context;
    private View rootView;

    /**
     * Wires both buttons to onClick and then fills the form; it needs rootView and the bound
     * views, so it can only run after inflation and binding.
     */
    private void initViews() {
        TextView tvDismiss = rootView.findViewById(R.id.tv_dismiss_class);
        tvAddClass = rootView.findViewById(R.id.tv_add_class);
        tvAddClass.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);
        populateForm(editingClass);
    }

    /**
     * Switches the title and action label between add and edit; in edit mode the name is
     * pre-filled and the cursor is placed after its last character, e.g. a 7-letter name puts the
     * selection at index 7.
     */
    private void populateForm(RealmModel item) {
        if (item == null) {
            tvClassDialogTitle.setText(context.getString(R.string.title_add_new_class));
            tvAddClass.setText(context.getString(R.string.title_add));
        } else {

            ClassEntity mClass = (ClassEntity) item;
            edtClassName.setText(mClass.getClassName());
            edtClassName.setSelection(mClass.getClassName().length());
            tvClassDialogTitle.setText(context.getString(R.string.title_edit_class));
            tvAddClass.setText(context.getString(R.string.title_edit));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_class_master, container, false);
        ButterKnife.bind(this, rootView);

        // Called before the view is returned, so the dialog window is shown without a title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = getActivity().getApplicationContext();
        userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        schoolId = userPrefs.getInt("SP_SCHOOL_ID", 0);

        initViews();

        return rootView;
    }

    @Override
    public void onCancel() {
        // Reports true to the callback when the dialog is cancelled, whereas the dismiss button
        // reports false.
        confirmListener.onToggle(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_class:
                saveClass();
                break;

            case R.id.tv_dismiss_class:
                // Dismisses first and only then reports false to the callback.
                dismiss();
                confirmListener.onToggle(false);
                break;
        }
    }

    @Override
    public void onMessage(String msg) {
        // Shows a message sent back through DialogActionListener; saveClass hides it again at the
        // start of each attempt, so an old message is cleared before a new try.
        tvClassDialogMessage.setVisibility(View.VISIBLE);
        tvClassDialogMessage.setText(msg);
    }

    public void saveClass() {
        ClassPresenterApi classPresenterApi = new EnrollmentPresenter(this);
        // Surrounding spaces are trimmed, so "  " counts as empty and " 5A " is checked and saved
        // as "5A".
        String classTitle = edtClassName.getText().toString().trim();

        tvClassDialogMessage.setVisibility(View.GONE);

        if (classTitle.isEmpty()) {
            edtClassName.setError("Please enter Class name");
            return;
        } else {
            // The duplicate check is scoped to the school and runs in both modes before anything
            // is submitted.
            boolean classAlreadyExist = classPresenterApi.isClassNameTaken(classTitle, schoolId);
            if (classAlreadyExist) {
                edtClassName.setError("Entered class already exists");
                return;
            }
        }

        // Only new classes are submitted; an edited class is not sent
        if (editingClass == null) {
            // A class that does not exist yet is created with id 0.
            classPresenterApi.createClass(0, classTitle, schoolId);
        }
    }


    /**
     * show only schedules the fragment transaction, so the callback and class assigned right after
     * it are in place when onCreateView runs; item must be null or a ClassEntity because it is
     * cast.
     */
    public void showDialog(FragmentManager fragment, RealmModel item, BooleanCallback callback) {
        super.show(fragment, "classShow");
        confirmListener = callback;
        editingClass = (ClassEntity) item;
    }
}
