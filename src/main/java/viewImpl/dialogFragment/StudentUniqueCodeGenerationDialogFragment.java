/*
 * Lets the user edit a student's first name, last name and mobile number, with a country code
 * picker, and writes the accepted values back into the StudentInfo it was given. showDialog stores
 * the student and callback, then shows the dialog. onCreateView fills the fields from the student
 * and presets the picker from the SIM's country. Submit checks the three fields in order; on
 * success it updates the student, closes the dialog and reports true, while dismiss closes it and
 * reports false.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;
import com.rilixtech.CountryCodePicker;

import app.dialog.BooleanCallback;

import model.value.StudentInfo;

public class StudentUniqueCodeGenerationDialogFragment extends DialogFragment implements View.OnClickListener {
    private BooleanCallback listener;
    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCode;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNo;
    /**
     * Reassigned from the picker on each submit, then copied into the student if the checks pass.
     */
    String selectedCountryCode;
    @BindView(R.id.tv_dismiss_unique_code_generation)
    TextView tvDismiss;
    @BindView(R.id.tv_submit_unique_code_generation)
    TextView tvSubmit;
    private StudentInfo studentInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog recreated by the system has lost its student and listener, so it closes.
        if (studentInfo == null) {
            dismiss();
            return null;
        }
        View v = inflater.inflate(R.layout.dialog_student_unique_code_generation, container, false);
        ButterKnife.bind(this, v);
        tvDismiss.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // The SIM's country ISO code is upper-cased to match the picker's name codes; for example
        // "in" becomes "IN".
        String countryCodeValue = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase();
        Log.v("Country", countryCodeValue);
        countryCode.setCountryForNameCode(countryCodeValue);
        if (studentInfo.getFirstName() != null) {
            edtFirstName.setText(studentInfo.getFirstName());
            // Places the cursor after the prefilled text so typing appends to it; the mobile field
            // below is handled the same way.
            edtFirstName.setSelection(studentInfo.getFirstName().length());
        }
        if (studentInfo.getLastName() != null) {
            edtLastName.setText(studentInfo.getLastName());
        }
        if (studentInfo.getMobileNo() != null) {
            edtMobileNo.setText(studentInfo.getMobileNo());
            edtMobileNo.setSelection(studentInfo.getMobileNo().length());
        }
        getDialog().requestWindowFeature(1);
        return v;
    }

    private void submitForm() {
        String firstName = edtFirstName.getText().toString().trim();
        String lastName = edtLastName.getText().toString().trim();
        String mobileNo = edtMobileNo.getText().toString().trim();
        selectedCountryCode = countryCode.getSelectedCountryCode();
        // The checks stop at the first failure, which gets the error and the focus; an empty first
        // name is reported even if the mobile number is also too short.
        if (firstName.length() < 1) {
            edtFirstName.setError(getResources().getString(R.string.error_first_name));
            edtFirstName.requestFocus();
        } else if (lastName.length() < 1) {
            edtLastName.setError(getResources().getString(R.string.error_last_name));
            edtLastName.requestFocus();
        } else if (mobileNo.length() < 10) {
            edtMobileNo.setError(getResources().getString(R.string.error_mobile_no));
            edtMobileNo.requestFocus();
            edtMobileNo.setSelection(mobileNo.length());
        } else {
            // Changing an existing number clears the SMS status; a student who had no number keeps
            // its status.
            if (studentInfo.getMobileNo() != null && !studentInfo.getMobileNo().equals(mobileNo)) {
                studentInfo.setSmsStatus(false);
            }
            studentInfo.setFirstName(firstName);
            studentInfo.setLastName(lastName);
            studentInfo.setMobileNo(mobileNo);
            studentInfo.setCountryCode(selectedCountryCode);
            // The student is updated in place, so the callback sees the new values on the same
            // object the caller passed to showDialog.
            dismiss();
            listener.onToggle(true);
        }
    }


    public void showDialog(FragmentManager fragmentManager, StudentInfo studentInfo, BooleanCallback callback) {
        // Both fields are set before show because onCreateView reads studentInfo and the click
        // handler reads listener.
        listener = callback;
        this.studentInfo = studentInfo;
        show(fragmentManager, "newUniqueCode");
    }

    @Override
    public void onClick(View sender) {
        int id = sender.getId();
        // Ids other than the dismiss and submit views are ignored.
        if (id != R.id.tv_dismiss_unique_code_generation) {
            if (id == R.id.tv_submit_unique_code_generation) {
                submitForm();
            }
        } else {
            dismiss();
            listener.onToggle(false);
        }
    }
}
