/*
 * Binds the twenty views of the faculty registration layout to FacultyRegistrationActivity's
 * fields and clears them on unbind. The constructor looks each id up under the root view and casts
 * it to the field's type. A missing id or a view of another class ends in an exception, so the
 * layout must supply all of them with matching types. unbind() may run only once: it clears the
 * stored target before nulling the fields, and a second call finds the target null and throws.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;
import com.rilixtech.CountryCodePicker;

import model.InstantAutoComplete;

public class FacultyRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; null afterwards.
   */
  private FacultyRegistrationActivity target;

  public FacultyRegistrationActivity_ViewBinding(FacultyRegistrationActivity target, View source) {
    this.target = target;

    // The root RelativeLayout is what the activity anchors its snackbars to.
    target.rlFacultyRegistration = Utils.findRequiredViewAsType(source, R.id.rl_faculty_registration, "field 'rlFacultyRegistration'", RelativeLayout.class);
    target.edtSchoolName = Utils.findRequiredViewAsType(source, R.id.edt_school_name, "field 'edtSchoolName'", EditText.class);
    target.edtSocietyName = Utils.findRequiredViewAsType(source, R.id.edt_society_name, "field 'edtSocietyName'", EditText.class);
    target.edtFacultyName = Utils.findRequiredViewAsType(source, R.id.edt_faculty_name, "field 'edtFacultyName'", EditText.class);
    target.edtMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
    target.edtFacultyEmail = Utils.findRequiredViewAsType(source, R.id.edt_faculty_email, "field 'edtFacultyEmail'", EditText.class);
    target.edtFacultyAddress = Utils.findRequiredViewAsType(source, R.id.edt_faculty_address, "field 'edtFacultyAddress'", EditText.class);
    target.edtAddressLineSecond = Utils.findRequiredViewAsType(source, R.id.edt_address_line_second, "field 'edtAddressLineSecond'", EditText.class);
    target.edtLandMark = Utils.findRequiredViewAsType(source, R.id.edt_land_mark, "field 'edtLandMark'", EditText.class);
    target.edtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.edt_date_of_birth, "field 'edtDateOfBirth'", EditText.class);
    target.edtDateOfJoining = Utils.findRequiredViewAsType(source, R.id.edt_date_of_joining, "field 'edtDateOfJoining'", EditText.class);
    target.spiState = Utils.findRequiredViewAsType(source, R.id.spi_state, "field 'spiState'", Spinner.class);
    // spi_city must be declared in the layout as InstantAutoComplete, not a Spinner, since the
    // activity reads its text and attaches an adapter through that class.
    target.spiCity = Utils.findRequiredViewAsType(source, R.id.spi_city, "field 'spiCity'", InstantAutoComplete.class);
    target.btnFacultyRegister = Utils.findRequiredViewAsType(source, R.id.btn_faculty_register, "field 'btnFacultyRegister'", Button.class);
    target.btnFacultyClear = Utils.findRequiredViewAsType(source, R.id.btn_faculty_clear, "field 'btnFacultyClear'", Button.class);
    target.rbgGender = Utils.findRequiredViewAsType(source, R.id.rbg_gender, "field 'rbgGender'", RadioGroup.class);
    // Designation, country and state are plain Spinners whose items the activity fills from
    // name-keyed maps.
    target.spiDesignation = Utils.findRequiredViewAsType(source, R.id.spi_designation, "field 'spiDesignation'", Spinner.class);
    target.spiCountry = Utils.findRequiredViewAsType(source, R.id.spi_country, "field 'spiCountry'", Spinner.class);
    target.toolBarFacultyRegistration = Utils.findRequiredViewAsType(source, R.id.tbl_faculty_registration, "field 'toolBarFacultyRegistration'", Toolbar.class);
    // The country code picker comes from the com.rilixtech library; the activity reads the
    // selected country code from it at submit time.
    target.contryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'contryCodePicker'", CountryCodePicker.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the target field has been set to null.
    FacultyRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view reference stops the activity from holding the old view tree after
    // unbind.
    target.rlFacultyRegistration = null;
    target.edtSchoolName = null;
    target.edtSocietyName = null;
    target.edtFacultyName = null;
    target.edtMobileNo = null;
    target.edtFacultyEmail = null;
    target.edtFacultyAddress = null;
    target.edtAddressLineSecond = null;
    target.edtLandMark = null;
    target.edtDateOfBirth = null;
    target.edtDateOfJoining = null;
    target.spiState = null;
    target.spiCity = null;
    target.btnFacultyRegister = null;
    target.btnFacultyClear = null;
    target.rbgGender = null;
    target.spiDesignation = null;
    target.spiCountry = null;
    target.toolBarFacultyRegistration = null;
    target.contryCodePicker = null;
  }
}
