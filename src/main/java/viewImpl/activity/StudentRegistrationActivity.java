/*
 * Collects a student's registration details and submits them as a StudentProfile through the
 * presenter. Location choices cascade: showCountries fills the country spinner, and a country pick
 * asks for states. onProductsLoaded fills the state spinner, a state pick asks for cities, and
 * onItemsLoaded offers them in the autocomplete field. Each list is kept in a name-keyed map that
 * later turns a displayed name back into its id or item. submitRegistration stops at the first
 * failing check, and onRetry treats completion as success and leads to the login screen.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;
import com.rilixtech.CountryCodePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.presenter2.HomePresenter;
import model.CommonUtils;
import model.InstantAutoComplete;
import model.value.CityItem;
import model.value.Country;
import model.value.DeviceInfo;
import model.value.District;
import model.value.LocationData;
import model.value.ProgressDialogFragment;
import model.value.StateItem;
import model.value.StudentProfile;
import model.value.StudentProfileResponse;
import model.value.StudentRegistration;
import presenter.contract.RegistrationPresenter;

import view.callback.ProductListView;

import viewImpl.fragment.TermsDialogFragment;

public class StudentRegistrationActivity extends AppCompatActivity implements ProductListView, View.OnClickListener, AdapterView.OnItemSelectedListener, CountryCodePicker.OnCountryChangeListener {
    /**
     * Both codes are read from the two pickers at the start of each submit attempt.
     */
    String countryCode;
    String alternateCountryCode;
    @BindView(R.id.tbl_student_registration)
    Toolbar tblStudentRegistration;

    @BindView(R.id.edt_first_name)
    EditText edtFirstName;

    @BindView(R.id.edt_middle_name)
    EditText edtMiddleName;

    @BindView(R.id.edt_last_name)
    EditText edtLastName;

    @BindView(R.id.edt_mother_name)
    EditText edtMotherName;

    @BindView(R.id.rg_gender)
    RadioGroup rgGender;

    @BindView(R.id.edt_student_dob)
    EditText edtStudentDob;

    @BindView(R.id.edt_school_name)
    EditText edtSchoolName;

    @BindView(R.id.edt_student_class)
    EditText edtStudentClass;

    @BindView(R.id.edt_student_division)
    EditText edtStudentDivision;

    @BindView(R.id.edt_father_mobile_no)
    EditText edtFatherMobileNo;

    @BindView(R.id.edt_mother_mobile_no)
    EditText edtMotherMobileNo;

    @BindView(R.id.edt_email_address)
    EditText edtEmailAddress;

    @BindView(R.id.edt_land_mark)
    EditText edtLandMark;

    @BindView(R.id.rl_student_registration)
    RelativeLayout rlStudentRegistration;

    @BindView(R.id.spi_state)
    Spinner spiState;

    @BindView(R.id.spi_country)
    Spinner spiCountry;

    @BindView(R.id.btn_submit_registration)
    Button btnSubmitRegistration;

    @BindView(R.id.country_code_picker)
    CountryCodePicker CountryCode;

    @BindView(R.id.alternet_country_code_picker)
    CountryCodePicker alternetCountryCode;

    @BindView(R.id.spi_city)
    InstantAutoComplete spiCity;

    @BindView(R.id.chk_terms_condition)
    CheckBox chkTermsCondition;

    @BindView(R.id.edt_address)
    EditText edtAddress;

    @BindView(R.id.edt_address_line_second)
    EditText edtAddressLineSecond;

    @BindView(R.id.tv_terms_condition)
    TextView tvTermsCondition;

    private RegistrationPresenter presenter;

    /**
     * Name-keyed lookups for the location lists. Each is rebuilt when its list arrives, and a
     * repeated name keeps only the last entry; countryMap holds ids, the others whole items.
     */
    private LinkedHashMap<String, String> countryMap;
    private LinkedHashMap<String, StateItem> stateMap;
    private LinkedHashMap<String, District> districtMap;
    private LinkedHashMap<String, CityItem> cityMap;

    private ProgressDialogFragment progressDialog;
    private DeviceInfo deviceInfo;
    private Calendar calendar;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private String defaultCountryIso;
    /**
     * Set when a selection comes from the view with id spi_city. It lets onStateSelected reload
     * cities even for the state at position 0.
     */
    private boolean cityPicked = false;

    /**
     * Copied only from a prefilled registration. Without the intent extra they stay null and go
     * into the profile as null.
     */
    private String schoolId;
    private String classId;
    private String divisionId;
    private String stdId;

    @Override
    public void onCountrySelected(com.rilixtech.Country country) {

    }

    /**
     * Position 0 is skipped unless cityPicked is set, so the automatic first selection after a new
     * state adapter does not fetch cities. When it runs, it resets the flag, empties the
     * suggestions and requests cities by the numeric state id; a StateItem with id 14 is requested
     * as "14".
     */
    private void onStateSelected(String selectedItem, int position) {
        if (position > 0 || cityPicked) {
            cityPicked = false;
            spiCity.setAdapter(null);
            StateItem stateItem = stateMap.get(selectedItem);

            presenter.loadCities(Integer.toString(stateItem.getStateId()));

        }
    }

    /**
     * A null list leaves the old map and spinner in place. Setting the adapter makes the spinner
     * report its first country, which sends loadStates for that country's id.
     */
    private void showCountries(List<Country> countries) {
        if (countries != null) {
            countryMap = new LinkedHashMap<>();
            for (Country country : countries) {
                countryMap.put(country.getCountryName(), country.getCountryId());
            }
            ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(this, R.layout.style_listview, new ArrayList<>(countryMap.keySet()));
            spiCountry.setAdapter(countryAdapter);
        }
    }

    /**
     * Fills the form from an earlier registration and keeps its school, class, division and
     * registration ids, which submission uses instead of the edit fields. The address lists go
     * through the same ProductListView callbacks, so the maps and adapters are built as for
     * freshly loaded lists.
     */
    private void populateRegistration(StudentProfileResponse data) {
        if (data != null) {
            StudentRegistration registration = data.getStudentRegistrationInfo();
            if (registration != null) {

                edtFirstName.setText(registration.getFirstName());
                edtLastName.setText(registration.getLastName());
                edtSchoolName.setText(registration.getSchoolName());
                edtStudentClass.setText(registration.getStudentClass());
                edtStudentDivision.setText(registration.getStudentDivision());
                edtFatherMobileNo.setText(registration.getMobileNo());
                schoolId = registration.getSchoolId();
                classId = registration.getClassId();
                divisionId = registration.getDivisionId();
                stdId = registration.getStdId();
                // Email comes from the device account; the value "NA" is treated as no account and
                // shown blank.
                DeviceInfo deviceInfo = new DeviceInfo(getApplicationContext());
                String emailID = deviceInfo.getAccountName();
                edtEmailAddress.setText(emailID.equals("NA") ? "" : emailID);
                // A non-empty saved country code wins; otherwise defaultCountryIso is used, which
                // onCreate sets before this method runs.
                CountryCode.setCountryForNameCode(registration.getCountryCode().length() > 0 ? registration.getCountryCode() : defaultCountryIso);
                alternetCountryCode.setCountryForNameCode(registration.getCountryCode().length() > 0 ? registration.getCountryCode() : defaultCountryIso);

            }
            if (data.getAddress() != null) {
                LocationData locationData = data.getAddress();
                showCountries(data.getAddress().getCountries());
                onProductsLoaded(locationData.getStates());
                onOrdersLoaded(locationData.getDistricts());
                onItemsLoaded(locationData.getCities());
            }
        }

    }

    /**
     * Locale.US keeps the digits ASCII. For example, 5 March 2010 becomes "05-03-2010", the text
     * that submitRegistration later passes to dmyToIsoDate.
     */
    private void updateDobField() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        edtStudentDob.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Checks run in a fixed order, and only the first failing one reports. The profile is built
     * and sent only when every check passes and the device is online.
     */
    public void submitRegistration() {

        Pattern pattern = Pattern.compile("([\\w\\-]([\\.\\w])*[\\w]+@([\\w\\-]+\\.)+[A-Za-z]{2,})");
        String emailStr = edtEmailAddress.getText().toString().trim();
        Matcher matcher = pattern.matcher(emailStr);
        // Resolved before the checks. It is null when no city list has arrived or the typed text
        // is not exactly one of the city names; a difference in letter case alone is enough to
        // miss.
        CityItem cityItem = cityMap != null ? cityMap.get(spiCity.getText().toString()) : null;

        countryCode = CountryCode.getSelectedCountryCode();
        alternateCountryCode = alternetCountryCode.getSelectedCountryCode();

        //validate all edit boxes
        if (edtFirstName.getText().toString().length() <= 0) {
            edtFirstName.setError(getString(R.string.enter_first_name));
            edtFirstName.requestFocus();
        } else if (edtMiddleName.getText().toString().length() <= 0) {
            edtMiddleName.setError(getString(R.string.enter_middle_name));
            edtMiddleName.requestFocus();
        } else if (edtLastName.getText().toString().length() <= 0) {
            edtLastName.setError(getString(R.string.enter_last_name));
            edtLastName.requestFocus();
        } else if (edtMotherName.getText().toString().length() <= 0) {
            edtMotherName.setError(getString(R.string.enter_mother_name));
            edtMotherName.requestFocus();
        } else if (rgGender.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, getString(R.string.select_gender), Toast.LENGTH_SHORT).show();
        } else if (edtStudentDob.getText().toString().trim().length() < 1) {
            CommonUtils.showSnackbar(rlStudentRegistration, getString(R.string.select_date_of_birth), Snackbar.LENGTH_SHORT);
        } else if (edtFatherMobileNo.getText().toString().trim().length() < 10) {
            // Only the trimmed length is checked, so nine characters such as "987654321" fail
            // while any ten characters pass.
            edtFatherMobileNo.requestFocus();
            edtFatherMobileNo.setError(getString(R.string.enter_father_mobile_no));
        } else if (edtMotherMobileNo.getText().length() > 0 && edtMotherMobileNo.getText().length() < 10) {
            // The mother's number is optional: empty passes, and one to nine characters fail.
            // Unlike the father's number, it is not trimmed first.
            edtMotherMobileNo.requestFocus();
            edtMotherMobileNo.setError(getString(R.string.enter_valid_mobile_no));
        } else if (emailStr.length() > 0 && !matcher.matches()) {
            // Email is optional, but a non-empty value must match the whole pattern, not just
            // contain an address.
            edtEmailAddress.requestFocus();
            edtEmailAddress.setError(getString(R.string.enter_valid_email_address));
        } else if (edtAddress.getText().toString().trim().length() < 1) {
            CommonUtils.showSnackbar(rlStudentRegistration, getString(R.string.enter_address), Snackbar.LENGTH_SHORT);
            edtAddress.requestFocus();
        } else if (edtAddressLineSecond.getText().toString().trim().length() < 1) {
            CommonUtils.showSnackbar(rlStudentRegistration, getString(R.string.enter_address), Snackbar.LENGTH_SHORT);
            edtAddressLineSecond.requestFocus();
        } else if (edtLandMark.getText().toString().trim().length() < 1) {
            CommonUtils.showSnackbar(rlStudentRegistration, getString(R.string.enter_landmark), Snackbar.LENGTH_SHORT);
            edtLandMark.requestFocus();
        } else if (!chkTermsCondition.isChecked()) {
            CommonUtils.showSnackbar(rlStudentRegistration, getString(R.string.terms_condition), Snackbar.LENGTH_LONG);
        } else if (cityItem == null) {
            //show dialog
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.error_attention))
                    .setMessage(getResources().getString(R.string.error_select_from_city_list))
                    .setPositiveButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                        // This dialog appears only after every field check above has passed. OK
                        // clears the typed city so it must be picked again from the list.
                        public void onClick(DialogInterface dialog, int which) {
                            spiCity.setText("");
                        }
                    })
                    .show();
        } else {
            CommonUtils commonUtils = new CommonUtils();
            StudentProfile profile = new StudentProfile();
            profile.setFirstName(edtFirstName.getText().toString().trim());
            profile.setMiddleName(edtMiddleName.getText().toString().trim());
            profile.setLastName(edtLastName.getText().toString().trim());
            profile.setMotherName(edtMotherName.getText().toString().trim());
            profile.setFatherMobileNo(edtFatherMobileNo.getText().toString().trim());
            profile.setMotherMobileNo(edtMotherMobileNo.getText().toString().trim());
            profile.setCountryCode(countryCode);
            profile.setEmailId(edtEmailAddress.getText().toString().trim());
            // The picker's dd-MM-yyyy text is converted here, so updateDobField and this
            // conversion must agree on day, month, year order.
            profile.setDob(commonUtils.dmyToIsoDate(edtStudentDob.getText().toString().trim()));
            profile.setSchoolId(schoolId);
            profile.setClassId(classId);
            profile.setDivId(divisionId);
            profile.setCity(String.valueOf(cityItem.getCityId()));
            profile.setRegId(stdId);
            profile.setAddress(edtAddress.getText().toString().trim());
            profile.setAddressLineSecond(edtAddressLineSecond.getText().toString().trim());
            profile.setLandmark(edtLandMark.getText().toString().trim());
            // rgGender has already passed the -1 check; only these two ids set a gender.
            if (R.id.rb_male == rgGender.getCheckedRadioButtonId()) {
                profile.setGender('M');
            } else if (R.id.rb_female == rgGender.getCheckedRadioButtonId()) {
                profile.setGender('F');
            }
            // Connectivity is checked last, after the profile is built. Offline, nothing is sent
            // and the form stays filled.
            if(deviceInfo.isNetworkConnected()) {
                presenter.registerStudent(profile);
            }else {
                CommonUtils.showSnackbar(rlStudentRegistration, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }

        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reuses one dialog fragment: any earlier showing is dismissed first, and an exception from
     * that dismiss is printed and ignored.
     */
    @Override
    public void showProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressDialog != null) {
            progressDialog.show(getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void onItemsLoaded(List<CityItem> cityItemList) {
        // Replaces the city map and suggestions, then clears the typed text so a city from a
        // previous state cannot match the new map. A null list keeps the previous map.
        if (cityItemList != null) {
            cityMap = new LinkedHashMap<>();
            for (CityItem temp : cityItemList) {
                cityMap.put(temp.getCityName(), temp);
            }

            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(this, R.layout.style_listview, new ArrayList<>(cityMap.keySet()));
            spiCity.attachAdapter(this, spiCity, cityAdapter);
            spiCity.setText("");
        }
    }

    @Override
    public void onProductsLoaded(List<StateItem> stateItems) {
        if (stateItems != null) {
            stateMap = new LinkedHashMap<>();
            for (StateItem temp : stateItems) {
                stateMap.put(temp.getStateName(), temp);
            }

            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(this, R.layout.style_listview, new ArrayList<>(stateMap.keySet()));
            // A new adapter makes the spinner report position 0, which onStateSelected ignores
            // unless cityPicked is set.
            spiState.setAdapter(stateAdapter);
        }

    }

    @Override
    public void onOrdersLoaded(List<District> districts) {
        // Rebuilds the name-keyed district map; a null list leaves the previous one.
        if (districts != null) {
            districtMap = new LinkedHashMap<>();
            for (District temp : districts) {
                districtMap.put(temp.getDistrictName(), temp);
            }

            ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(this, R.layout.style_listview, new ArrayList<>(districtMap.keySet()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_registration:
                submitRegistration();
                break;
            case R.id.edt_student_dob:
                // The picker opens on the calendar's date: today at first, and the last pick
                // afterwards. Its maximum is now, so a future birth date cannot be chosen.
                DatePickerDialog dialog = new DatePickerDialog(StudentRegistrationActivity.this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
                break;
            case R.id.tv_terms_condition:
                // A new terms fragment is shown for each tap, under the tag "terms".
                TermsDialogFragment dialogFragment = new TermsDialogFragment();
                dialogFragment.show(getSupportFragmentManager(),"terms");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_registration);
        ButterKnife.bind(this);
        setSupportActionBar(tblStudentRegistration);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_student_registration));
        // Uses the application context; it serves the network check in submitRegistration.
        deviceInfo = new DeviceInfo(getApplicationContext());
        progressDialog = new ProgressDialogFragment();
        btnSubmitRegistration.setOnClickListener(this);
        tvTermsCondition.setOnClickListener(this);
        edtStudentDob.setOnClickListener(this);
        btnSubmitRegistration.setTransformationMethod(null);
        presenter = new HomePresenter(this);
        // Both spinners share this activity's onItemSelected, which tells them apart by view id.
        // Registering before any data arrives means the first filled country already triggers a
        // state request.
        spiState.setOnItemSelectedListener(this);
        spiCountry.setOnItemSelectedListener(this);

        CountryCode.setOnCountryChangeListener(this);
        alternetCountryCode.setOnCountryChangeListener(this);

        // The SIM country, upper-cased, preselects both dial-code pickers and is kept as the
        // fallback used by populateRegistration. That is why it is set before the intent extra is
        // read.
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        String countryISO = tm.getSimCountryIso();
        countryISO = countryISO.toUpperCase();
        Log.v("COuntry", countryISO);
        defaultCountryIso = countryISO;
        CountryCode.setCountryForNameCode(countryISO);
        alternetCountryCode.setCountryForNameCode(countryISO);

        MyApplication.getInstance().trackScreen(getString(R.string.screen_student_registration));
        // Applies only on API levels above 21; the window then draws the status bar in the given
        // color.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(Color.parseColor("#E6000000"));
        }
        // showCountries is reached only through this prefill, so without the extra this class
        // gives the country spinner no entries.
        StudentProfileResponse data = (StudentProfileResponse) getIntent().getSerializableExtra("Registration");
        if (data != null) {
            populateRegistration(data);
        }

        // Starts at the current date, so the first picker shows today. The listener below
        // overwrites its year, month and day on each pick.
        calendar = Calendar.getInstance();

        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDobField();
            }

        };
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The country case maps the selected item back to its id through countryMap.
        // getSelectedItem returns the displayed name, which is the map's key.
        switch (parent.getId()) {
            case R.id.spi_state:
                onStateSelected(spiState.getSelectedItem().toString(), position);
                break;
            case R.id.spi_country:
                presenter.loadStates(countryMap.get(spiCountry.getSelectedItem()));
                break;
            case R.id.spi_city:
                // Only records that a city was chosen; the state case reads this flag.
                cityPicked = true;
                break;

            default:
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMessage(String message) {
        // Only the message "0" gets a response, a retry-later snackbar; any other text is ignored.
        if (message.equals("0")) {
            CommonUtils.showSnackbar(rlStudentRegistration, getString(R.string.try_again_later), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void onRetry() {
        // Submit is disabled before the success bar appears so the same registration cannot be
        // sent twice. The bar stays until OK is tapped.
        btnSubmitRegistration.setEnabled(false);
        final Snackbar snackbar = Snackbar.make(rlStudentRegistration,
                getString(R.string.registration_complete_success), Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.RED);
        snackbar.setAction(getString(R.string.text_ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
                Intent intent = new Intent(StudentRegistrationActivity.this, LoginActivity.class);
                // With CLEAR_TOP, an existing LoginActivity in the task has the screens above it
                // removed; finish closes this one in any case.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        snackbar.show();
    }
}
