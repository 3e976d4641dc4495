/*
 * Connects the activity's fields to the views in its layout. The constructor looks up each view by
 * id, checks its type and assigns it to the matching field, and unbind sets every one of those
 * fields back to null. Each annotated field gets its own id here, including fields declared
 * together on one line in the activity. A binding is meant to be created once and unbound at most
 * once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FacultyEditActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same activity. It becomes null once the bindings are cleared.
   */
  private FacultyEditActivity target;

  public FacultyEditActivity_ViewBinding(FacultyEditActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws at once, and the quoted field description
    // appears in the message.
    target.rlFacultyEdit = Utils.findRequiredViewAsType(source, R.id.rl_faculty_edit, "field 'rlFacultyEdit'", RelativeLayout.class);
    target.edtFacultyName = Utils.findRequiredViewAsType(source, R.id.edt_faculty_name, "field 'edtFacultyName'", EditText.class);
    target.rbgGender = Utils.findRequiredViewAsType(source, R.id.rbg_gender, "field 'rbgGender'", RadioGroup.class);
    target.spiDesignation = Utils.findRequiredViewAsType(source, R.id.spi_designation, "field 'spiDesignation'", Spinner.class);
    target.edtMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
    target.edtFacultyEmail = Utils.findRequiredViewAsType(source, R.id.edt_faculty_email, "field 'edtFacultyEmail'", EditText.class);
    target.edtFacultyAddress = Utils.findRequiredViewAsType(source, R.id.edt_faculty_address, "field 'edtFacultyAddress'", EditText.class);
    target.edtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.edt_date_of_birth, "field 'edtDateOfBirth'", EditText.class);
    target.edtDateOfJoining = Utils.findRequiredViewAsType(source, R.id.edt_date_of_joining, "field 'edtDateOfJoining'", EditText.class);
    target.spiState = Utils.findRequiredViewAsType(source, R.id.spi_state, "field 'spiState'", Spinner.class);
    target.spiCity = Utils.findRequiredViewAsType(source, R.id.spi_city, "field 'spiCity'", InstantAutoComplete.class);
    target.btnFacultySubmit = Utils.findRequiredViewAsType(source, R.id.btn_faculty_submit, "field 'btnFacultySubmit'", Button.class);
    target.btnFacultyClear = Utils.findRequiredViewAsType(source, R.id.btn_faculty_clear, "field 'btnFacultyClear'", Button.class);
    target.tblFacultyRegistration = Utils.findRequiredViewAsType(source, R.id.tbl_faculty_registration, "field 'tblFacultyRegistration'", Toolbar.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", CircleImageView.class);
    target.CountryCode = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'CountryCode'", CountryCodePicker.class);
    target.btnChangeImage = Utils.findRequiredViewAsType(source, R.id.btn_change_image, "field 'btnChangeImage'", Button.class);
  }

  @Override
  public void unbind() {
    FacultyEditActivity target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so its layout is no longer
    // held through them.
    target.rlFacultyEdit = null;
    target.edtFacultyName = null;
    target.rbgGender = null;
    target.spiDesignation = null;
    target.edtMobileNo = null;
    target.edtFacultyEmail = null;
    target.edtFacultyAddress = null;
    target.edtDateOfBirth = null;
    target.edtDateOfJoining = null;
    target.spiState = null;
    target.spiCity = null;
    target.btnFacultySubmit = null;
    target.btnFacultyClear = null;
    target.tblFacultyRegistration = null;
    target.ivProfileImage = null;
    target.CountryCode = null;
    target.btnChangeImage = null;
  }
}
