/*
 * Collects a new faculty member's details and sends them for registration. onCreate binds the
 * views, wires listeners, creates a LoanPresenter with this activity as its view, and fills the
 * form from the StudentProfileResponse in the intent. Picking a country asks the presenter for
 * that country's states, and picking a state asks for its cities. The showStates and showCities
 * callbacks rebuild name-keyed maps and adapters, which submitRegistration later uses to turn the
 * chosen names back into ids. A valid form becomes a FacultyProfile sent through registerFaculty,
 * and showRegistrationResult locks the form and leads back to login.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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

import model.CommonUtils;
import model.InstantAutoComplete;
import model.value.BaseResponse;
import model.value.CityItem;
import model.value.Country;
import model.value.Designation;
import model.value.District;
import model.value.DeviceInfo;
import model.value.FacultyProfile;
import model.value.ProgressDialogFragment;
import model.value.SchoolProfile;
import model.value.StateItem;
import model.value.StudentProfileResponse;

import presenter.RegistrationPresenter;
import app.presenter2.LoanPresenter;
import view.callback.FavoriteView;

/**
 * Acts as its own click, spinner-selection and country-change listener, and as the FavoriteView
 * that the LoanPresenter is built with.
 */
public class FacultyRegistrationActivity extends AppCompatActivity implements View.OnClickListener, FavoriteView, AdapterView.OnItemSelectedListener, CountryCodePicker.OnCountryChangeListener {
  @BindView(R.id.rl_faculty_registration)
  RelativeLayout rlFacultyRegistration;

  @BindView(R.id.edt_school_name)
  EditText edtSchoolName;

  @BindView(R.id.edt_society_name)
  EditText edtSocietyName;

  @BindView(R.id.edt_faculty_name)
  EditText edtFacultyName;

  @BindView(R.id.edt_mobile_no)
  EditText edtMobileNo;

  @BindView(R.id.edt_faculty_email)
  EditText edtFacultyEmail;

  @BindView(R.id.edt_faculty_address)
  EditText edtFacultyAddress;

  @BindView(R.id.edt_address_line_second)
  EditText edtAddressLineSecond;

  @BindView(R.id.edt_land_mark)
  EditText edtLandMark;

  @BindView(R.id.edt_date_of_birth)
  EditText edtDateOfBirth;

  @BindView(R.id.edt_date_of_joining)
  EditText edtDateOfJoining;

  @BindView(R.id.spi_state)
  Spinner spiState;

  @BindView(R.id.spi_city)
  InstantAutoComplete spiCity;

  @BindView(R.id.btn_faculty_register)
  Button btnFacultyRegister;

  @BindView(R.id.btn_faculty_clear)
  Button btnFacultyClear;

  @BindView(R.id.rbg_gender)
  RadioGroup rbgGender;

  @BindView(R.id.spi_designation)
  Spinner spiDesignation;

  @BindView(R.id.spi_country)
  Spinner spiCountry;

  @BindView(R.id.tbl_faculty_registration)
  Toolbar toolBarFacultyRegistration;

  @BindView(R.id.country_code_picker)
  CountryCodePicker contryCodePicker;

  private Calendar dobCalendar;
  private DatePickerDialog dobDialog;
  private DatePickerDialog.OnDateSetListener dobListener;
  private Calendar joiningCalendar;
  private DatePickerDialog.OnDateSetListener joiningDateListener;
  private StudentProfileResponse registration;
  private Context appContext;
  /**
   * The maps behind the spinners are keyed by display name and keep insertion order, so spinner
   * items follow the list order received. A repeated name keeps only the last item.
   */
  private LinkedHashMap<String, StateItem> statesByName;
  private LinkedHashMap<String, District> districtsByName;
  private LinkedHashMap<String, CityItem> citiesByName;
  /**
   * Maps country name to country id string; the id is what getStates receives.
   */
  private LinkedHashMap<String, String> countryNames;
  private ProgressDialogFragment progressDialog;
  private LinkedHashMap<String, Designation> designationsByName;
  private LoanPresenter presenter;
  private DeviceInfo networkChecker;
  /**
   * Set by a city selection event and cleared whenever loadCities reloads.
   */
  private boolean cityClicked = false;
  String countryCode;
  /**
   * Index 0 loads too, so a new state list or a return to the first state replaces the cities.
   * selectedName must be a key in statesByName.
   */
  private void loadCities(String selectedName, int spinnerIndex) {
    if (spinnerIndex >= 0 || cityClicked) {
      cityClicked = false;
      // Dropping the old adapter first means cities of the previous state can't be offered while
      // the new list is requested.
      spiCity.setAdapter(null);
      StateItem selectedCity = statesByName.get(selectedName);
      presenter.getCities(Integer.toString(selectedCity.getStateId()));
    }
  }

  /**
   * A null list leaves the previous country map and spinner adapter in place.
   */
  private void populateCountries(List<Country> data) {
    if (data != null) {
      countryNames = new LinkedHashMap();
      for (Country item : data) {
        this.countryNames.put(item.getCountryName(), item.getCountryId());
      }
      ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(this.appContext, R.layout.style_listview, new ArrayList(this.countryNames.keySet()));
      this.spiCountry.setAdapter(stateAdapter);
    }
  }

  private void updateDobText() {
    // Shows the picked date as dd-MM-yyyy, so 7 March 2001 becomes 07-03-2001. Locale.US keeps the
    // digits ASCII, and submitRegistration hands this exact text to dmyToIsoDate.
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    this.edtDateOfBirth.setText(dateFormat.format(this.dobCalendar.getTime()));
  }

  private void updateJoiningText() {
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    this.edtDateOfJoining.setText(dateFormat.format(this.joiningCalendar.getTime()));
  }

  /**
   * Resets only the designation, name, mobile, email, first address line and birth date. School,
   * society, second line, landmark, joining date, location and gender keep their values.
   */
  public void clearForm() {
    this.spiDesignation.setSelection(0);
    this.edtFacultyName.setText("");
    this.edtMobileNo.setText("");
    this.edtFacultyEmail.setText("");
    this.edtFacultyAddress.setText("");
    this.edtDateOfBirth.setText("");
    this.edtFacultyName.requestFocus();
  }

  @Override
  public void onCountrySelected(com.rilixtech.Country country) {

  }

  /**
   * Expects getDesignation() and getAddress() to be non-null; the school block is optional.
   * Countries, states and cities are loaded in that order, and showCities also empties the typed
   * city.
   */
  public void populateRegistration(StudentProfileResponse registration) {
    SchoolProfile school = registration.getSchool();
    List<Designation> designationList = registration.getDesignation();
    if (school != null) {
      this.edtSocietyName.setText(school.getSocietyName());
      this.edtSchoolName.setText(school.getSchoolName());
    }
    designationsByName = new LinkedHashMap<String, Designation>();
    for (Designation designation : designationList) {
      designationsByName.put(designation.getDesignationName(), designation);
    }
    ArrayAdapter<String> designationAdapter = new ArrayAdapter<String>(appContext, R.layout.style_listview, new ArrayList<String>(designationsByName.keySet()));
    spiDesignation.setAdapter(designationAdapter);
    populateCountries(registration.getAddress().getCountries());
    showStates(registration.getAddress().getStates());
    showCities(registration.getAddress().getCities());
  }

  /**
   * Checks fields in a fixed order and stops at the first failure: that field gets an error and
   * focus, and nothing is sent. A city that matches no loaded name opens a dialog instead.
   */
  public void submitRegistration() {
    Pattern pattern;
    Matcher matcher;
    View focusField = null;
    pattern = Pattern.compile("([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})");
    String emailString = this.edtFacultyEmail.getText().toString();
    matcher = pattern.matcher(emailString);
    String schoolNameString = this.edtSchoolName.getText().toString();
    String socityNameString = this.edtSocietyName.getText().toString();
    String facultyNameString = this.edtFacultyName.getText().toString();
    String mobileNumberString = this.edtMobileNo.getText().toString();
    String addressString = this.edtFacultyAddress.getText().toString();
    String dateOfBirthString = this.edtDateOfBirth.getText().toString();
    String cityString = this.spiCity.getText().toString();
    // Exact, case-sensitive lookup of the typed city text; anything not in the loaded list gives
    // null and later triggers the dialog.
    CityItem selectedCity = citiesByName.get(cityString);
    countryCode = contryCodePicker.getSelectedCountryCode();
    if (schoolNameString.length() <= 0) {
      this.edtSchoolName.setError(getResources().getString(R.string.error_school_name));
      focusField = this.edtSchoolName;
    } else if (facultyNameString.length() <= 0) {
      this.edtFacultyName.setError(getResources().getString(R.string.error_first_name));
      focusField = this.edtFacultyName;
    } else if (mobileNumberString.length() < 10) {
      this.edtMobileNo.setError(getResources().getString(R.string.error_mobile_no));
      focusField = this.edtMobileNo;
    } else if (emailString.length() < 0 || !matcher.matches()) {
      this.edtFacultyEmail.setError(getResources().getString(R.string.error_email_id));
      focusField = this.edtFacultyEmail;
    } else if (addressString.length() <= 0) {
      this.edtFacultyAddress.setError(getResources().getString(R.string.error_faculty_address));
      focusField = this.edtFacultyAddress;
    } else if (edtAddressLineSecond.getText().toString().trim().length() < 1) {
      this.edtAddressLineSecond.setError(getString(R.string.enter_address));
      focusField = this.edtAddressLineSecond;
    } else if (edtLandMark.getText().toString().trim().length() < 1) {
      this.edtLandMark.setError(getString(R.string.enter_landmark));
      focusField = this.edtLandMark;
    } else if (dateOfBirthString.length() <= 0) {
      this.edtDateOfBirth.setError(getResources().getString(R.string.error_dob));
      focusField = this.edtDateOfBirth;
    } else if (edtDateOfJoining.getText().toString().trim().length() <= 0) {
      this.edtDateOfJoining.setError(getResources().getString(R.string.error_doj));
      focusField = this.edtDateOfJoining;
    } else if (selectedCity == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(getResources().getString(R.string.error_attention)).setMessage(getResources().getString(R.string.error_select_from_city_list)).setPositiveButton(getString(R.string.text_ok),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
              // Clears the typed city so the user has to pick a name from the list again.
              spiCity.setText("");
              return;
            }
          });
      builder.show();
      // Returns here, so the focus step below is never reached for the city case.
      return;
    }

    // Non-null means one of the checks above failed.
    if (focusField != null) {
      focusField.requestFocus();
      return;
    }
    // Maps the shown designation name back to its record to get the id; this needs a designation
    // list already loaded into the spinner.
    String designationText = spiDesignation.getSelectedItem().toString();
    Designation selectedDesignation = designationsByName.get(designationText);
    FacultyProfile faculty = new FacultyProfile();
    // The school id comes from the registration passed in the intent, not from the editable school
    // name field.
    faculty.setSchoolId(this.registration.getSchool().getSchoolId());
    faculty.setSchoolName(schoolNameString);
    faculty.setSocietyName(socityNameString);
    faculty.setFacultyName(facultyNameString);
    faculty.setMobileNumber(mobileNumberString);
    faculty.setEmailAddress(emailString);
    faculty.setCountryCode(countryCode);
    // Both dates go through dmyToIsoDate from the dd-MM-yyyy text that the pickers write.
    faculty.setDateOfJoining(new CommonUtils().dmyToIsoDate(edtDateOfJoining.getText().toString().trim()));
    faculty.setAddress(addressString);
    faculty.setAddressLineSecond(edtAddressLineSecond.getText().toString().trim());
    faculty.setLandmark(edtLandMark.getText().toString().trim());
    faculty.setDateOfBirth(new CommonUtils().dmyToIsoDate(dateOfBirthString));
    faculty.setDesignationId(Integer.toString(selectedDesignation.getDesignationId()));
    faculty.setFacultyId(0);
    faculty.setCityId(selectedCity.getCityId());
    // Gender is "M" or "F" from the checked radio button; with neither checked it stays unset.
    if (R.id.rb_male == rbgGender.getCheckedRadioButtonId()) {
      String male = "M";
      faculty.setGender(male);
    } else if (R.id.rb_female == rbgGender.getCheckedRadioButtonId()) {
      String female = "F";
      faculty.setGender(female);
    }

    // Without a connection only a snackbar appears and no request is made.
    if (networkChecker.isNetworkConnected()) {
      presenter.registerFaculty(faculty);
    } else {
      CommonUtils.showSnackbar(rlFacultyRegistration, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
    }

    return;
  }

  @Override
  public void hideProgress() {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
    return;
  }

  @Override
  public void showProgress() {
    try {
      if (this.progressDialog != null)
        this.progressDialog.dismiss();
    } catch (Exception e) {
      // ignored: the dialog may not be showing yet
    }
    // The same dialog fragment instance is shown again under the tag "show".
    if (this.progressDialog != null) {
      this.progressDialog.show(getSupportFragmentManager(), "show");
    }
  }

  /**
   * A null list leaves the previous cities in place. Otherwise the map and the autocomplete
   * adapter are replaced together, which keeps the lookups in submitRegistration in step with what
   * is offered.
   */
  @Override
  public void showCities(List<CityItem> cities) {
    if (cities != null) {
      citiesByName = new LinkedHashMap();
      for (CityItem cityItem : cities) {
        this.citiesByName.put(cityItem.getCityName(), cityItem);
      }
      ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(appContext, R.layout.style_listview, new ArrayList(citiesByName.keySet()));
      this.spiCity.attachAdapter(this, spiCity, cityAdapter);
      // Clears any city typed for the earlier list.
      spiCity.setText("");
    }
  }

  @Override
  public void showStates(List<StateItem> states) {
    // A null list keeps the current states; the map must be rebuilt here because loadCities reads
    // state ids from it.
    if (states != null) {
      statesByName = new LinkedHashMap();
      for (StateItem stateItem : states) {
        this.statesByName.put(stateItem.getStateName(), stateItem);
      }
      ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(appContext, R.layout.style_listview, new ArrayList(statesByName.keySet()));
      this.spiState.setAdapter(stateAdapter);
    }
  }

  @Override
  public void showDistricts(List<District> districts) {
    if (districts != null) {
      // Keyed by district name, like the other maps.
      districtsByName = new LinkedHashMap();
      for (District district : districts) {
        this.districtsByName.put(district.getDistrictName(), district);
      }
      ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(appContext, R.layout.style_listview, new ArrayList(districtsByName.keySet()));
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_faculty_clear:
        this.clearForm();
        return;
      case R.id.btn_faculty_register:
        this.submitRegistration();
        return;
      case R.id.edt_date_of_birth:
        // Opens at the calendar's current value: today at first, and the last picked date after
        // that. The max date stops future dates.
        this.dobDialog = new DatePickerDialog(this, this.dobListener, this.dobCalendar.get(Calendar.YEAR), this.dobCalendar.get(Calendar.MONTH), this.dobCalendar.get(Calendar.DAY_OF_MONTH));
        dobDialog.getDatePicker().setMaxDate(new Date().getTime());
        dobDialog.show();
        return;
      case R.id.edt_date_of_joining:
        DatePickerDialog joiningDialog = new DatePickerDialog(this, this.joiningDateListener, this.joiningCalendar.get(Calendar.YEAR), this.joiningCalendar.get(Calendar.MONTH), this.joiningCalendar.get(Calendar.DAY_OF_MONTH));
        joiningDialog.getDatePicker().setMaxDate(new Date().getTime());
        joiningDialog.show();
        return;
    }
  }

  /**
   * Order matters here. Views are bound before use, and the presenter and listeners exist before
   * populateRegistration fills the spinners, since the spinners then report selections that call
   * the presenter.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_faculty_registration);
    ButterKnife.bind(this);
    setSupportActionBar(toolBarFacultyRegistration);
    this.appContext = getApplicationContext();
    this.networkChecker = new DeviceInfo(appContext);
    MyApplication.getInstance().trackScreen(getString(R.string.screen_faculty_registration));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    this.progressDialog = new ProgressDialogFragment();
    this.presenter = new LoanPresenter(this);
    this.dobCalendar = Calendar.getInstance();
    this.joiningCalendar = Calendar.getInstance();
    this.btnFacultyClear.setOnClickListener(this);
    this.btnFacultyRegister.setOnClickListener(this);
    this.edtDateOfBirth.setOnClickListener(this);
    this.edtDateOfJoining.setOnClickListener(this);
    // A null transformation method shows the button labels as written instead of any all-caps
    // transform.
    this.btnFacultyClear.setTransformationMethod(null);
    this.contryCodePicker.setOnCountryChangeListener(this);
    this.btnFacultyRegister.setTransformationMethod(null);
    this.spiState.setOnItemSelectedListener(this);
    this.spiCountry.setOnItemSelectedListener(this);
    // Without the "Registration" extra the form stays empty and no country or state list is
    // loaded.
    this.registration = (StudentProfileResponse) getIntent().getSerializableExtra("Registration");
    if (this.registration != null) {
      populateRegistration(this.registration);
    }
    // Each date listener stores the pick in its calendar, so the next dialog reopens on it, and
    // then rewrites the field text.
    this.dobListener = new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        dobCalendar.set(Calendar.YEAR, year);
        dobCalendar.set(Calendar.MONTH, monthOfYear);
        dobCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDobText();
        return;
      }
    };
    this.joiningDateListener = new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        joiningCalendar.set(Calendar.YEAR, year);
        joiningCalendar.set(Calendar.MONTH, monthOfYear);
        joiningCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateJoiningText();
        return;
      }
    };
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    switch (parent.getId()) {
      case R.id.spi_city:
        cityClicked = true;
        return;
      case R.id.spi_country:
        // The selected country name is looked up to get its id for the state request.
        presenter.getStates(countryNames.get(spiCountry.getSelectedItem()));
        return;
      case R.id.spi_state:
        // Passes the state name and position; loadCities turns the name into a state id.
        loadCities(spiState.getSelectedItem().toString(), position);
        return;
      default:
        return;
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
    }
    // Home finishes the activity, and every item still goes on to the superclass.
    return super.onOptionsItemSelected(item);
  }


  @Override
  public void onFailure(short requestCode, BaseResponse baseData) {
    // The server message is shown as a long snackbar, and the form is left as typed.
    CommonUtils.showSnackbar(rlFacultyRegistration, baseData.getMessage(), Snackbar.LENGTH_LONG);
  }

  @Override
  public void showRegistrationResult(BaseResponse result) {
    if (result != null) {
      // Disabled so the same registration can't be submitted again from this screen.
      btnFacultyRegister.setEnabled(false);
      String message = result.getMessage();
      Snackbar snackbar = Snackbar.make(rlFacultyRegistration, message, Snackbar.LENGTH_INDEFINITE)
          .setAction(getString(R.string.text_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent registerActivityIntent = new Intent(FacultyRegistrationActivity.this, LoginActivity.class);
              // When a LoginActivity already exists in the task, CLEAR_TOP finishes the activities
              // above it, this screen included.
              registerActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(registerActivityIntent);
            }
          });
      snackbar.setActionTextColor(Color.RED);
      View snackbarView = snackbar.getView();
      snackbarView.setBackgroundColor(Color.DKGRAY);
      // The snackbar's text view is found by the material library's id so it can be recolored.
      TextView tv = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
      tv.setTextColor(Color.YELLOW);
      snackbar.show();
    }
  }
}
