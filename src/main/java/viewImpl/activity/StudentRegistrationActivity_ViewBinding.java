/*
 * Binds each view field of StudentRegistrationActivity to its widget under a root view, and clears
 * those fields again on unbind. The constructor looks up every id under source and casts the
 * result to the field's type, so a layout missing one of these ids, or holding a view of another
 * type there, makes the lookup throw with the quoted field description in its message. unbind may
 * run only once. It drops its own target reference before clearing, so a second call throws
 * instead of touching the activity again.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;
import com.rilixtech.CountryCodePicker;

import model.InstantAutoComplete;

public class StudentRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; it is set by the constructor and becomes null once unbind
   * has run, which is how a repeated unbind is detected.
   */
  private StudentRegistrationActivity target;

  /**
   * source must be the inflated view tree that holds every id below. All lookups happen here, so
   * the activity can use its fields as soon as the constructor returns.
   */
  public StudentRegistrationActivity_ViewBinding(StudentRegistrationActivity target, View source) {
    this.target = target;

    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtMiddleName = Utils.findRequiredViewAsType(source, R.id.edt_middle_name, "field 'edtMiddleName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtMotherName = Utils.findRequiredViewAsType(source, R.id.edt_mother_name, "field 'edtMotherName'", EditText.class);
    // Bound as a RadioGroup, so gender is read from the group's checked button rather than from
    // separate fields.
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.edtFatherMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_father_mobile_no, "field 'edtFatherMobileNo'", EditText.class);
    target.edtMotherMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mother_mobile_no, "field 'edtMotherMobileNo'", EditText.class);
    target.edtEmailAddress = Utils.findRequiredViewAsType(source, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtAddressLineSecond = Utils.findRequiredViewAsType(source, R.id.edt_address_line_second, "field 'edtAddressLineSecond'", EditText.class);
    target.edtLandMark = Utils.findRequiredViewAsType(source, R.id.edt_land_mark, "field 'edtLandMark'", EditText.class);
    target.chkTermsCondition = Utils.findRequiredViewAsType(source, R.id.chk_terms_condition, "field 'chkTermsCondition'", CheckBox.class);
    target.tvTermsCondition = Utils.findRequiredViewAsType(source, R.id.tv_terms_condition, "field 'tvTermsCondition'", TextView.class);
    target.rlStudentRegistration = Utils.findRequiredViewAsType(source, R.id.rl_student_registration, "field 'rlStudentRegistration'", RelativeLayout.class);
    target.btnSubmitRegistration = Utils.findRequiredViewAsType(source, R.id.btn_submit_registration, "field 'btnSubmitRegistration'", Button.class);
    target.edtStudentClass = Utils.findRequiredViewAsType(source, R.id.edt_student_class, "field 'edtStudentClass'", EditText.class);
    target.edtStudentDivision = Utils.findRequiredViewAsType(source, R.id.edt_student_division, "field 'edtStudentDivision'", EditText.class);
    target.edtSchoolName = Utils.findRequiredViewAsType(source, R.id.edt_school_name, "field 'edtSchoolName'", EditText.class);
    target.edtStudentDob = Utils.findRequiredViewAsType(source, R.id.edt_student_dob, "field 'edtStudentDob'", EditText.class);
    target.spiState = Utils.findRequiredViewAsType(source, R.id.spi_state, "field 'spiState'", Spinner.class);
    // The city field is looked up as InstantAutoComplete, not Spinner, so the view at spi_city in
    // the layout must be that type or a subclass of it.
    target.spiCity = Utils.findRequiredViewAsType(source, R.id.spi_city, "field 'spiCity'", InstantAutoComplete.class);
    target.tblStudentRegistration = Utils.findRequiredViewAsType(source, R.id.tbl_student_registration, "field 'tblStudentRegistration'", Toolbar.class);
    target.spiCountry = Utils.findRequiredViewAsType(source, R.id.spi_country, "field 'spiCountry'", Spinner.class);
    // The two pickers use distinct ids: country_code_picker fills the field named CountryCode and
    // alternet_country_code_picker fills alternetCountryCode, so exchanging the ids in the layout
    // exchanges which field gets which picker.
    target.CountryCode = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'CountryCode'", CountryCodePicker.class);
    target.alternetCountryCode = Utils.findRequiredViewAsType(source, R.id.alternet_country_code_picker, "field 'alternetCountryCode'", CountryCodePicker.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and cleared before the fields are nulled, so the null
    // check below fails on any later call.
    StudentRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity stops holding the view tree. Code that reads any
    // of these fields after unbind gets null.
    target.edtFirstName = null;
    target.edtMiddleName = null;
    target.edtLastName = null;
    target.edtMotherName = null;
    target.rgGender = null;
    target.edtFatherMobileNo = null;
    target.edtMotherMobileNo = null;
    target.edtEmailAddress = null;
    target.edtAddress = null;
    target.edtAddressLineSecond = null;
    target.edtLandMark = null;
    target.chkTermsCondition = null;
    target.tvTermsCondition = null;
    target.rlStudentRegistration = null;
    target.btnSubmitRegistration = null;
    target.edtStudentClass = null;
    target.edtStudentDivision = null;
    target.edtSchoolName = null;
    target.edtStudentDob = null;
    target.spiState = null;
    target.spiCity = null;
    target.tblStudentRegistration = null;
    target.spiCountry = null;
    target.CountryCode = null;
    target.alternetCountryCode = null;
  }
}
