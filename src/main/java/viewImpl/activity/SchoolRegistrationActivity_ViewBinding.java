/*
 * Connects the 21 view fields of SchoolRegistrationActivity to their views in the layout and
 * clears them again. The constructor finds each view by id under source and casts it to the
 * field's type. unbind sets the same fields back to null and can succeed only once per binding.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;
import com.rilixtech.CountryCodePicker;

import model.InstantAutoComplete;

public class SchoolRegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as already cleared.
     */
    private SchoolRegistrationActivity target;

    /**
     * Each lookup fails when the id is missing or the view has another type, and the quoted field
     * name appears in that error. A new field needs both a line here and a matching line in
     * unbind.
     */
    public SchoolRegistrationActivity_ViewBinding(SchoolRegistrationActivity target, View source) {
        this.target = target;

        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.edtSchoolShortName = Utils.findRequiredViewAsType(source, R.id.edt_school_short_name, "field 'edtSchoolShortName'", EditText.class);
        target.edtSchoolName = Utils.findRequiredViewAsType(source, R.id.edt_school_name, "field 'edtSchoolName'", EditText.class);
        target.edtRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.edt_registration_number, "field 'edtRegistrationNumber'", EditText.class);
        target.edtEstablishYear = Utils.findRequiredViewAsType(source, R.id.edt_establish_year, "field 'edtEstablishYear'", EditText.class);
        target.spiState = Utils.findRequiredViewAsType(source, R.id.spi_state, "field 'spiState'", Spinner.class);
        target.spiSubscription = Utils.findRequiredViewAsType(source, R.id.spi_subscription, "field 'spiSubscription'", Spinner.class);
        target.spiCity = Utils.findRequiredViewAsType(source, R.id.spi_city, "field 'spiCity'", InstantAutoComplete.class);
        target.edtSchoolPostalCode = Utils.findRequiredViewAsType(source, R.id.edt_school_postal_code, "field 'edtSchoolPostalCode'", EditText.class);
        target.btnSchoolRegister = Utils.findRequiredViewAsType(source, R.id.btn_school_register, "field 'btnSchoolRegister'", Button.class);
        target.btnSchoolClear = Utils.findRequiredViewAsType(source, R.id.btn_school_clear, "field 'btnSchoolClear'", Button.class);
        target.toolbarSchoolRegistration = Utils.findRequiredViewAsType(source, R.id.tool_bar_school_registration, "field 'toolbarSchoolRegistration'", Toolbar.class);
        target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);

        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_no, "field 'edtMobileNumber'", EditText.class);
        target.edtStdCode = Utils.findRequiredViewAsType(source, R.id.edt_std_code, "field 'edtStdCode'", EditText.class);
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_no, "field 'edtPhoneNumber'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        target.edtSchoolAddress = Utils.findRequiredViewAsType(source, R.id.edt_school_address, "field 'edtSchoolAddress'", EditText.class);
        target.edtAddressLine2 = Utils.findRequiredViewAsType(source, R.id.edt_school_address_line_2, "field 'edtAddressLine2'", EditText.class);
        target.spiCountry = Utils.findRequiredViewAsType(source, R.id.spi_country, "field 'spiCountry'", Spinner.class);
        target.edtSchoolRegSocietyName = Utils.findRequiredViewAsType(source, R.id.edt_school_reg_society_name, "field 'edtSchoolRegSocietyName'", EditText.class);
    }

    /**
     * Clears the target first, so a second call throws. After this, every bound field on the
     * activity is null, and any later view access through those fields fails.
     */
    @Override
    public void unbind() {
        SchoolRegistrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.edtSchoolShortName = null;
        target.edtSchoolName = null;
        target.edtRegistrationNumber = null;
        target.edtEstablishYear = null;
        target.spiState = null;
        target.spiSubscription = null;
        target.spiCity = null;
        target.edtSchoolPostalCode = null;
        target.btnSchoolRegister = null;
        target.btnSchoolClear = null;
        target.toolbarSchoolRegistration = null;
        target.countryCodePicker = null;
        target.edtMobileNumber = null;
        target.edtStdCode = null;
        target.edtPhoneNumber = null;
        target.edtEmail = null;
        target.edtSchoolAddress = null;
        target.edtAddressLine2 = null;
        target.spiCountry = null;
        target.edtSchoolRegSocietyName = null;
    }
}
