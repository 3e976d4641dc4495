/*
 * Connects a FacultyRegisterDialogFragmentViewImpl to the views of its inflated layout and later
 * removes that link. The constructor looks up six views by id and writes them straight into the
 * target's fields. unbind clears the same six fields, so the fragment no longer holds the views
 * once its layout is gone. The constructor must run first, and unbind may then run only once.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class FacultyRegisterDialogFragmentViewImpl_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind clears it, so null here means the binding has already
     * been released.
     */
    private FacultyRegisterDialogFragmentViewImpl target;

    public FacultyRegisterDialogFragmentViewImpl_ViewBinding(FacultyRegisterDialogFragmentViewImpl facultyRegisterDialogFragmentViewImpl, View view) {
        this.target = facultyRegisterDialogFragmentViewImpl;
        // Each lookup fails at once if the layout has no view with this id or the view is not of
        // the given class; the quoted text names the field in the failure message.
        facultyRegisterDialogFragmentViewImpl.tvTitleFacultyRegister = Utils.findRequiredViewAsType(view, R.id.tv_title_faculty_register, "field 'tvTitleFacultyRegister'", TextView.class);
        facultyRegisterDialogFragmentViewImpl.edtFacultyName = Utils.findRequiredViewAsType(view, R.id.edt_faculty_name, "field 'edtFacultyName'", EditText.class);
        facultyRegisterDialogFragmentViewImpl.edtFacultyLastName = Utils.findRequiredViewAsType(view, R.id.edt_faculty_last_name, "field 'edtFacultyLastName'", EditText.class);
        facultyRegisterDialogFragmentViewImpl.edtMobileNo = Utils.findRequiredViewAsType(view, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
        facultyRegisterDialogFragmentViewImpl.tvAddFacultyRegister = Utils.findRequiredViewAsType(view, R.id.tv_add_faculty_register, "field 'tvAddFacultyRegister'", TextView.class);
        facultyRegisterDialogFragmentViewImpl.tvDismissFacultyRegister = Utils.findRequiredViewAsType(view, R.id.tv_dismiss_faculty_register, "field 'tvDismissFacultyRegister'", TextView.class);
    }

    @Override
    public void unbind() {
        FacultyRegisterDialogFragmentViewImpl facultyRegisterDialogFragmentViewImpl = this.target;
        // A second call to unbind finds target null and throws rather than doing nothing.
        if (facultyRegisterDialogFragmentViewImpl == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the binding no longer refers to the fragment while the
        // fields below are reset.
        this.target = null;
        facultyRegisterDialogFragmentViewImpl.tvTitleFacultyRegister = null;
        facultyRegisterDialogFragmentViewImpl.edtFacultyName = null;
        facultyRegisterDialogFragmentViewImpl.edtFacultyLastName = null;
        facultyRegisterDialogFragmentViewImpl.edtMobileNo = null;
        facultyRegisterDialogFragmentViewImpl.tvAddFacultyRegister = null;
        facultyRegisterDialogFragmentViewImpl.tvDismissFacultyRegister = null;
    }
}
