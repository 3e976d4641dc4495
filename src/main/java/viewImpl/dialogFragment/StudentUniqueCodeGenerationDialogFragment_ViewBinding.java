/*
 * Attaches six views of the unique-code layout to a StudentUniqueCodeGenerationDialogFragment: the
 * first name, last name and mobile fields, the dismiss and submit views, and the country code
 * picker. No click listeners are set here, because the fragment registers itself. unbind nulls the
 * same six fields and throws if it runs twice.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;
import com.rilixtech.CountryCodePicker;

public class StudentUniqueCodeGenerationDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private StudentUniqueCodeGenerationDialogFragment target;

    public StudentUniqueCodeGenerationDialogFragment_ViewBinding(StudentUniqueCodeGenerationDialogFragment studentUniqueCodeGenerationDialogFragment, View view) {
        this.target = studentUniqueCodeGenerationDialogFragment;
        // Each typed lookup fails if the id is missing from the layout or the view is of another
        // class.
        studentUniqueCodeGenerationDialogFragment.edtFirstName = Utils.findRequiredViewAsType(view, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
        studentUniqueCodeGenerationDialogFragment.edtLastName = Utils.findRequiredViewAsType(view, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
        studentUniqueCodeGenerationDialogFragment.edtMobileNo = Utils.findRequiredViewAsType(view, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
        studentUniqueCodeGenerationDialogFragment.tvDismiss = Utils.findRequiredViewAsType(view, R.id.tv_dismiss_unique_code_generation, "field 'tvDismiss'", TextView.class);
        studentUniqueCodeGenerationDialogFragment.tvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_submit_unique_code_generation, "field 'tvSubmit'", TextView.class);
        studentUniqueCodeGenerationDialogFragment.countryCode = Utils.findRequiredViewAsType(view, R.id.country_code_picker, "field 'countryCode'", CountryCodePicker.class);
    }

    @Override
    public void unbind() {
        StudentUniqueCodeGenerationDialogFragment studentUniqueCodeGenerationDialogFragment = this.target;
        if (studentUniqueCodeGenerationDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field assigned in the constructor is reset below, so the two lists must change
        // together.
        this.target = null;
        studentUniqueCodeGenerationDialogFragment.edtFirstName = null;
        studentUniqueCodeGenerationDialogFragment.edtLastName = null;
        studentUniqueCodeGenerationDialogFragment.edtMobileNo = null;
        studentUniqueCodeGenerationDialogFragment.tvDismiss = null;
        studentUniqueCodeGenerationDialogFragment.tvSubmit = null;
        studentUniqueCodeGenerationDialogFragment.countryCode = null;
    }
}
