/*
 * Shows a bottom sheet for registering a faculty member (first and last name, mobile number with
 * country code, and email) and hands a valid form to ReportPresenter. onCreateView preselects the
 * country from the SIM and wires the add and dismiss buttons to onClick. submitForm checks the
 * fields in a fixed order and stops at the first error, focusing that field. The
 * DialogMessageListener methods handle the progress dialog and results: onConfirm shows it,
 * onDismiss hides it, and onTitle and onSubtitle forward index 2 and index 1 to the IntCallback
 * given to showFacultyDialog.
 */
package viewImpl.dialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.dialog.DialogMessageListener;
import app.dialog.IntCallback;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melmetra.queenmary.R;
import com.rilixtech.CountryCodePicker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.value.FacultyProfile;
import model.value.ProgressDialogFragment;
import app.presenter.enroll.ReportPresenter;

public class FacultyRegisterDialogFragment extends BottomSheetDialogFragment implements DialogMessageListener, View.OnClickListener {

    private SharedPreferences userPrefs;
    /**
     * Refreshed from the picker on every submit and copied into the profile.
     */
    String countryCode;
    @BindView(R.id.edt_faculty_first_name)
    EditText edtFacultyName;

    @BindView(R.id.edt_faculty_last_name)
    EditText edtFacultyLastName;

    @BindView(R.id.tv_add_faculty_register)
    TextView tvAddFacultyRegister,tvTitleFacultyRegister, tvDismissFacultyRegister;

    @BindView(R.id.edt_email_id)
    EditText edtEmailId;

    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNo;

    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;

    private ProgressDialogFragment viewPresenter;
    private IntCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_faculty_register, container, false);
        userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        ButterKnife.bind(this, view);
        TelephonyManager telephonyManager = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE));
        // The SIM country ISO code, e.g. "gb", is upper-cased to "GB" so the picker can match it
        // as a name code.
        String DetectedCountry = telephonyManager.getSimCountryIso().toUpperCase();
        Log.v("Country",DetectedCountry);
        countryCodePicker.setCountryForNameCode(DetectedCountry);
        // One progress dialog is created per view and shared by onConfirm and onDismiss.
        viewPresenter = new ProgressDialogFragment();
        tvTitleFacultyRegister.setText(getString(R.string.title_activity_faculty_registration));
        tvAddFacultyRegister.setOnClickListener(this);
        tvDismissFacultyRegister.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDismiss() {
        if (viewPresenter!=null) {
            viewPresenter.dismiss();
        }
    }

    @Override
    public void onTitle(String message) {
        // Forwards index 2 to the caller's IntCallback; the message itself is not used.
        listener.onIndex(2);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_faculty_register:
                submitForm();
                break;
            case R.id.tv_dismiss_faculty_register:
                dismiss();
                break;
        }

    }
    @Override
    public void onSubtitle(String message) {
        // Forwards index 1 to the caller's IntCallback; the message itself is not used.
        listener.onIndex(1);
    }
    public void submitForm() {
        // The final domain label must be at least 2 letters.
        final Pattern emailPattern = Pattern.compile("([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})");
        String emailValidation = edtEmailId.getText().toString();

        Matcher matcher = emailPattern.matcher(emailValidation);
        String txtFacultyName = edtFacultyName.getText().toString().trim();
        String txtFacultyLastName = edtFacultyLastName.getText().toString().trim();
        // Lower-casing does not change the length, so the check below just needs at least 5
        // characters: "1234" fails and "12345" passes.
        String txtMobileNo = edtMobileNo.getText().toString().toLowerCase();
        countryCode = countryCodePicker.getSelectedCountryCode();
        if (txtFacultyName.length() <= 0) {
            edtFacultyName.setError("Please enter faculty name");
            edtFacultyName.requestFocus();
            return;
        }


         if (txtMobileNo.length() < 5) {

            edtMobileNo.requestFocus();
            edtMobileNo.setSelection(txtMobileNo.length());
            edtMobileNo.setError("Please enter faculty valid mobile number");
            return;
        }

        if (txtFacultyLastName.length() <= 0) {
            edtFacultyLastName.requestFocus();
            edtFacultyLastName.setError("Please enter faculty last name");
            edtFacultyLastName.setSelection(txtFacultyLastName.length());
            return;
        }
        // Reached only when both names and the mobile number have passed; the email is checked
        // last.
        if (emailValidation.length() >= 0 && matcher.matches()) {
            FacultyProfile fd = new FacultyProfile();
            // The full name joins the untrimmed first and last text with one space, and the first
            // name is also stored on its own; the id is 0 for a new faculty member and the school
            // id comes from user preferences, 0 if absent.
            fd.setFacultyName(edtFacultyName.getText().toString()+" "+edtFacultyLastName.getText().toString());
            fd.setCountryCode(countryCode);
            fd.setFacultyId(0);
            fd.setMobileNumber(edtMobileNo.getText().toString());
            fd.setEmailAddress(edtEmailId.getText().toString());
            fd.setSchoolId(userPrefs.getInt("SP_SCHOOL_ID", 0));
            fd.setFirstName(edtFacultyName.getText().toString());
            ReportPresenter presenter = new ReportPresenter(this);
            presenter.register(fd);
        } else {
            edtEmailId.setError(getResources().getString(R.string.error_email_id));
            edtEmailId.requestFocus();
        }
    }
    /**
     * The listener must be set before the presenter responds, because onTitle and onSubtitle call
     * it directly.
     */
    public void showFacultyDialog(FragmentManager fragmentManager,final IntCallback listener) {
        this.listener=listener;
        show(fragmentManager, "faculty");

    }
    @Override
    public void onConfirm() {
        // Shows the progress dialog through the parent fragment manager under its own tag.
        if (viewPresenter != null) viewPresenter.show(getParentFragmentManager(), "facultyRegistration");
    }
}
