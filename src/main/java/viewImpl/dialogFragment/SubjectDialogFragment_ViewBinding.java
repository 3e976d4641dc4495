/*
 * Binds the title, the subject code and name fields, and the dismiss and add views of a
 * SubjectDialogFragment's layout into its fields; unbind resets those five fields to null. No
 * click listeners are set here, because the fragment registers itself. unbind runs once, and a
 * second call throws.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SubjectDialogFragment_ViewBinding implements Unbinder {
    private SubjectDialogFragment target;

    public SubjectDialogFragment_ViewBinding(SubjectDialogFragment subjectDialogFragment, View view) {
        this.target = subjectDialogFragment;
        // A missing id or a view of a different class makes the lookup fail with a message naming
        // the field.
        subjectDialogFragment.tvSubjectDialogTitle = Utils.findRequiredViewAsType(view, R.id.tv_subject_dialog_title, "field 'tvSubjectDialogTitle'", TextView.class);
        subjectDialogFragment.edtSubjectCode = Utils.findRequiredViewAsType(view, R.id.edt_subject_code, "field 'edtSubjectCode'", EditText.class);
        subjectDialogFragment.edtSubjectName = Utils.findRequiredViewAsType(view, R.id.edt_subject_name, "field 'edtSubjectName'", EditText.class);
        subjectDialogFragment.tvDismissSubject = Utils.findRequiredViewAsType(view, R.id.tv_dismiss_subject, "field 'tvDismissSubject'", TextView.class);
        subjectDialogFragment.tvAddSubject = Utils.findRequiredViewAsType(view, R.id.tv_add_subject, "field 'tvAddSubject'", TextView.class);
    }

    @Override
    public void unbind() {
        SubjectDialogFragment subjectDialogFragment = this.target;
        if (subjectDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated call finds it null and throws.
        this.target = null;
        subjectDialogFragment.tvSubjectDialogTitle = null;
        subjectDialogFragment.edtSubjectCode = null;
        subjectDialogFragment.edtSubjectName = null;
        subjectDialogFragment.tvDismissSubject = null;
        subjectDialogFragment.tvAddSubject = null;
    }
}
