/*
 * Shows a deprecated dialog with subject code and name fields plus add and dismiss views; the
 * title reads add or edit depending on whether subject is set. onCreateView inflates and binds the
 * layout, registers this fragment as the click listener for both views and sets the title. Add
 * runs saveSubject, which checks the code and then the name, and dismiss reports false to the
 * callback. The DialogMessageListener methods have empty bodies.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import entity.Subject;

import app.dialog.BooleanCallback;
import app.dialog.DialogMessageListener;

import app.repo.SubjectRepository;

@Deprecated
public class SubjectDialogFragment extends DialogFragment implements DialogMessageListener, View.OnClickListener {
    @BindView(R.id.edt_subject_code)
    EditText edtSubjectCode;
    @BindView(R.id.edt_subject_name)
    EditText edtSubjectName;
    private BooleanCallback listener;
    private Subject subject;
    private View rootView;
    private Context context;
    @BindView(R.id.tv_add_subject)
    TextView tvAddSubject;
    @BindView(R.id.tv_dismiss_subject)
    TextView tvDismissSubject;
    @BindView(R.id.tv_subject_dialog_title)
    TextView tvSubjectDialogTitle;

    @Override
    public void onConfirm() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onSubtitle(String message) {
    }

    @Override
    public void onTitle(String title) {
    }

    /**
     * A null subject gives the add title and any other value gives the edit title; context must
     * already be set, so this runs after onCreateView assigns it.
     */
    private void updateTitle() {
        if (subject == null) {
            tvSubjectDialogTitle.setText(context.getString(R.string.title_add_new_subject));
        } else {
            tvSubjectDialogTitle.setText(context.getString(R.string.title_edit_subject));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_subject_master, container, false);
        ButterKnife.bind(this, rootView);
        getDialog().requestWindowFeature(1);
        context = getActivity().getApplicationContext();
        tvAddSubject.setOnClickListener(this);
        tvDismissSubject.setOnClickListener(this);
        updateTitle();
        return rootView;
    }

    public void saveSubject() {
        String code = edtSubjectCode.getText().toString().trim();
        String name = edtSubjectName.getText().toString().trim();
        // The code is checked before the name, so an empty code is reported and focused even when
        // the name is empty too.
        if (code.isEmpty()) {
            edtSubjectCode.setError("Enter subject Code");
            edtSubjectCode.requestFocus();
        } else if (name.isEmpty()) {
            edtSubjectName.setError("Enter subject Name");
        } else {
            new SubjectRepository();
            getActivity().getApplicationContext().getString(0);
        }
    }

    @Override
    public void onClick(View sender) {
        // Views other than add and dismiss have no effect.
        int id = sender.getId();
        if (id == R.id.tv_add_subject) {
            saveSubject();
        } else if (id == R.id.tv_dismiss_subject) {
            listener.onToggle(false);
        }
    }
}
