/*
 * Connects a FacultyRegisterDialogFragment to eight views of its inflated layout: the title, the
 * first name, last name, mobile and email fields, the add and dismiss views, and a country code
 * picker. The constructor resolves each view by id and assigns it to the fragment's field, so the
 * fragment can use every view as soon as the constructor returns. unbind later resets all eight
 * fields to null and can run only once.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;
import com.rilixtech.CountryCodePicker;

public class FacultyRegisterDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private FacultyRegisterDialogFragment target;

    public FacultyRegisterDialogFragment_ViewBinding(FacultyRegisterDialogFragment facultyRegisterDialogFragment, View view) {
        this.target = facultyRegisterDialogFragment;
        facultyRegisterDialogFragment.tvTitleFacultyRegister = Utils.findRequiredViewAsType(view, R.id.tv_title_faculty_register, "field 'tvTitleFacultyRegister'", TextView.class);
        // The view is looked up under edt_faculty_first_name but stored in edtFacultyName, so the
        // layout must use that id.
        facultyRegisterDialogFragment.edtFacultyName = Utils.findRequiredViewAsType(view, R.id.edt_faculty_first_name, "field 'edtFacultyName'", EditText.class);
        facultyRegisterDialogFragment.edtFacultyLastName = Utils.findRequiredViewAsType(view, R.id.edt_faculty_last_name, "field 'edtFacultyLastName'", EditText.class);
        facultyRegisterDialogFragment.edtMobileNo = Utils.findRequiredViewAsType(view, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
        facultyRegisterDialogFragment.tvAddFacultyRegister = Utils.findRequiredViewAsType(view, R.id.tv_add_faculty_register, "field 'tvAddFacultyRegister'", TextView.class);
        facultyRegisterDialogFragment.tvDismissFacultyRegister = Utils.findRequiredViewAsType(view, R.id.tv_dismiss_faculty_register, "field 'tvDismissFacultyRegister'", TextView.class);
        // The picker comes from the rilixtech library and must be a CountryCodePicker in the
        // layout, or the typed lookup fails.
        facultyRegisterDialogFragment.countryCodePicker = Utils.findRequiredViewAsType(view, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
        facultyRegisterDialogFragment.edtEmailId = Utils.findRequiredViewAsType(view, R.id.edt_email_id, "field 'edtEmailId'", EditText.class);
    }

    @Override
    public void unbind() {
        FacultyRegisterDialogFragment facultyRegisterDialogFragment = this.target;
        // Throws on a second call rather than clearing fields that are already null.
        if (facultyRegisterDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        facultyRegisterDialogFragment.tvTitleFacultyRegister = null;
        facultyRegisterDialogFragment.edtFacultyName = null;
        facultyRegisterDialogFragment.edtFacultyLastName = null;
        facultyRegisterDialogFragment.edtMobileNo = null;
        facultyRegisterDialogFragment.tvAddFacultyRegister = null;
        facultyRegisterDialogFragment.tvDismissFacultyRegister = null;
        // Every field set in the constructor is reset here, so a field added there needs a
        // matching line in this method.
        facultyRegisterDialogFragment.countryCodePicker = null;
        facultyRegisterDialogFragment.edtEmailId = null;
    }
}
