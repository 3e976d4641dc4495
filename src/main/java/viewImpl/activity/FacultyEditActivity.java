/*
 * Shows an edit screen for one faculty member's profile. On creation it reads the faculty and
 * school ids from the launching intent and, when the network is up and both ids are non-zero,
 * passes them to the presenter. The presenter calls back into fillFacultyData, which fills the
 * text fields and the designation, state and city lists. Choosing a state sends that state's id to
 * the presenter, and the typed city is kept or cleared. Profile photos from the camera or gallery
 * are scaled to 500 px on the longer side and sent as Base64. Submit checks the fields in order
 * before handing a new FacultyProfile to the presenter.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;
import com.rilixtech.CountryCodePicker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.presenter2.BillPresenter;

import model.CommonUtils;
import model.InstantAutoComplete;
import model.value.BaseResponse;
import model.value.CityItem;
import model.value.DeviceInfo;
import model.value.Designation;
import model.value.FacultyProfile;
import model.value.ProgressDialogFragment;
import model.value.RegistrationData;
import model.value.StateItem;
import model.value.UploadResponse;

import app.registration.FacultyView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Receives the presenter's callbacks through FacultyView. One click listener and one spinner
 * listener serve several widgets, and each picks its action by the view's id.
 */
public class FacultyEditActivity extends AppCompatActivity implements FacultyView, View.OnClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.tbl_faculty_registration)
    Toolbar tblFacultyRegistration;
    @BindView(R.id.spi_city)
    InstantAutoComplete spiCity;
    @BindView(R.id.spi_designation)
    Spinner spiState,spiDesignation;
    @BindView(R.id.rbg_gender)
    RadioGroup rbgGender;
    @BindView(R.id.btn_change_image)
    Button btnFacultySubmit, btnFacultyClear,btnChangeImage;
    @BindView(R.id.edt_mobile_no)
    EditText edtFacultyName, edtFacultyEmail, edtFacultyAddress, edtDateOfBirth, edtDateOfJoining,edtMobileNo;
    @BindView(R.id.rl_faculty_edit)
    RelativeLayout rlFacultyEdit;
    @BindView(R.id.iv_profile_image)
    CircleImageView ivProfileImage;
    @BindView(R.id.country_code_picker)
    CountryCodePicker CountryCode;
    private DatePickerDialog.OnDateSetListener birthDateListener,joiningDateListener;
    /**
     * Hold the dates the two date pickers open on and write back to. Both start at the current
     * time and change only through the picker listeners.
     */
    private Calendar birthCalendar,joiningCalendar;
    private DeviceInfo connectionChecker;
    private String countryIso;
    private int facultyId;
    private int schoolId;
    /**
     * Keyed by display name in the order the server sent them, so a spinner's text can be mapped
     * back to its item. If two items share a name, only the last one is kept.
     */
    private LinkedHashMap<String, Designation> designationMap;
    private LinkedHashMap<String, StateItem> stateMap;
    private LinkedHashMap<String, CityItem> cityMap;
    private Context context;
    private BillPresenter presenter;
    private ProgressDialogFragment progressDialog;
    /**
     * City text written into the city field on each populateCities call. It is cleared when the
     * user picks a different state after the first selection.
     */
    String selectedCity="";
    /**
     * The first qualifying state selection comes from populateStates' own setSelection. It must
     * not wipe the city that was loaded from the record.
     */
    boolean isFirstStateSelection = true;
    /**
     * Tell apart the camera and gallery results when they arrive in onActivityResult.
     */
    private int CAMERA_REQUEST = 0;
    private int GALLERY_REQUEST = 1;
    /**
     * Last scaled photo the user picked. onUploadError shows it again.
     */
    private Bitmap profileBitmap=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_edit);
        ButterKnife.bind(this);
        // The application context is used for DeviceInfo and for every list adapter on this
        // screen.
        context = getApplicationContext();
        connectionChecker = new DeviceInfo(context);
        progressDialog = new ProgressDialogFragment();
        presenter = new BillPresenter(this);
        birthCalendar = Calendar.getInstance();
        joiningCalendar = Calendar.getInstance();
        btnFacultyClear.setOnClickListener(this);
        btnFacultySubmit.setOnClickListener(this);
        edtDateOfBirth.setOnClickListener(this);
        edtDateOfJoining.setOnClickListener(this);
        btnChangeImage.setOnClickListener(this);
        spiState.setOnItemSelectedListener(this);
        // Preselects the country picker from the SIM's upper-cased ISO code. fillFacultyData later
        // replaces it with the stored code when that code is non-null.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        countryIso=telephonyManager.getSimCountryIso().toUpperCase();
        Log.v("COuntry", countryIso);
        CountryCode.setCountryForNameCode(countryIso);
        // A null transformation method stops the button labels from being upper-cased, so they
        // show exactly as written.
        btnFacultyClear.setTransformationMethod(null);
        btnFacultySubmit.setTransformationMethod(null);
        Bundle bundle = getIntent().getExtras();
        setSupportActionBar(tblFacultyRegistration);
        getSupportActionBar().setTitle(getString(R.string.title_edit_faculty));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MyApplication.getInstance().trackScreen(getString(R.string.screen_faculty_edit));

        // A missing extra makes Bundle.getInt return 0, and a 0 id skips the request. Without a
        // network, only a snackbar is shown and the fields keep today's date.
        if (connectionChecker.isNetworkConnected()) {
            facultyId = bundle.getInt("BUNDLE_KEY_FACULTY_ID");
            schoolId=bundle.getInt("SP_SCHOOL_ID");
            if(schoolId!=0 && facultyId!=0) {
                presenter.scrollTo(facultyId, schoolId);
            }
        } else {
            CommonUtils.showSnackbar(rlFacultyEdit, getString(R.string.error_internet),Snackbar.LENGTH_SHORT);
        }

        // Both date fields show today's date until the record or a picker replaces it.
        updateBirthDateText();
        updateJoiningDateText();

        // DatePicker months are 0-based, the same as Calendar.MONTH, so the picked values go into
        // the calendar unchanged.
        birthDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                birthCalendar.set(Calendar.YEAR, year);
                birthCalendar.set(Calendar.MONTH, monthOfYear);
                birthCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateBirthDateText();
            }
        };
        joiningDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                joiningCalendar.set(Calendar.YEAR, year);
                joiningCalendar.set(Calendar.MONTH, monthOfYear);
                joiningCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateJoiningDateText();
            }
        };
    }

    /**
     * Does nothing for a null bitmap. Otherwise it compresses to PNG (lossless, so the quality of
     * 100 has no effect), encodes the bytes with Base64.DEFAULT, which wraps lines, and passes
     * them with the faculty id and "2" to presenter.verifyCode.
     */
    private void saveProfileImage(Bitmap profileImage){
        if(null != profileImage) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            profileImage.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            presenter.verifyCode(String.valueOf(facultyId), "2", Base64.encodeToString(byteArray, Base64.DEFAULT));
        }
    }

    /**
     * No output URI is given, so the camera returns only a small thumbnail bitmap in the "data"
     * extra, which onCameraResult reads.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    /**
     * A chooser over ACTION_GET_CONTENT for any image type. The result's data carries the content
     * URI of the chosen image.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)), GALLERY_REQUEST);
    }

    private void onCameraResult(Intent data){
        // Reads the thumbnail from the "data" extra, scales it and uploads it right away. No
        // confirmation step comes in between.
        profileBitmap = (Bitmap) data.getExtras().get("data");
        profileBitmap = scaleBitmap(profileBitmap,500);
        saveProfileImage(profileBitmap);
    }

    /**
     * No data means no upload. If reading the image throws IOException, the user is told and
     * nothing is sent.
     */
    private void onGalleryResult(Intent data){
        if (data != null) {
            try {
                profileBitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                profileBitmap = scaleBitmap(profileBitmap,500);
                saveProfileImage(profileBitmap);
            } catch (IOException e) {
                e.printStackTrace();
                CommonUtils.showSnackbar(rlFacultyEdit, "Could not load the selected image.", Snackbar.LENGTH_SHORT);
            }
        }
    }

    /**
     * Position 0 is ignored, so the first state in the list never sends a request. After the first
     * qualifying selection, each later one clears selectedCity. The next populateCities then
     * leaves the field blank unless the new list marks a city as selected.
     */
    private void onStateSelected(String item, int selectedItem){
        if (selectedItem > 0) {
            StateItem stateItem = stateMap.get(item);
            presenter.showDetails(Integer.toString(stateItem.getStateId()));

            if (isFirstStateSelection) {
                isFirstStateSelection = false;
            } else {
                selectedCity = "";
            }
        }
    }

    private void showImagePickerDialog() {
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(FacultyEditActivity.this);
        builder.setTitle(getString(R.string.title_add_photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Picks the action by comparing the tapped label with the string resources, not by
                // its position in the list.
                if (items[item].equals(getString(R.string.take_photo))) {
                    openCamera();
                }
                else if (items[item].equals(getString(R.string.choose_from_gallery))) {
                    openGallery();
                }
                else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * For example, 5 March 2001 renders as "05-03-2001". validateAndSubmit hands this dd-MM-yyyy
     * text to dmyToIsoDate, and the joining-date click parses the same format.
     */
    private void updateBirthDateText() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edtDateOfBirth.setText(sdf.format(birthCalendar.getTime()));
    }

    private void updateJoiningDateText() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edtDateOfJoining.setText(sdf.format(joiningCalendar.getTime()));
    }

    /**
     * Sets the longer side to maxWidth and keeps the aspect ratio, so small images are enlarged
     * too. For example, 1000x500 gives a ratio of 2 and becomes 500x250. 600x800 gives 0.75 and
     * becomes 375x500. 400x400 becomes 500x500.
     */
    public Bitmap scaleBitmap(Bitmap bm, int maxWidth) {
        int targetWidth, targetHeight;
        float aspectRatio = (float)bm.getWidth()/bm.getHeight();
        if (aspectRatio > 1) {// landscape
            targetWidth = maxWidth;
            targetHeight = (int) (targetWidth/aspectRatio);
        }
        else {// portrait+square
            targetHeight = maxWidth;
            targetWidth = (int) (targetHeight * aspectRatio);
        }
        return Bitmap.createScaledBitmap(bm, targetWidth, targetHeight, true);
    }

    /**
     * The selected index is the last item flagged selected, taken as its position in the incoming
     * list, and it defaults to 0. A null list leaves the spinner unchanged.
     */
    public void populateDesignations(List<Designation> designationList) {
        if (designationList != null) {
            designationMap = new LinkedHashMap<String, Designation>();
            int designationIndex = 0;
            for (Designation designation : designationList) {
                if (designation.isSelected())
                    designationIndex = designationList.indexOf(designation);
                designationMap.put(designation.getDesignationName(), designation);
            }
            ArrayAdapter<String> designationAdapter = new ArrayAdapter<String>(context, R.layout.style_listview, new ArrayList<>(designationMap.keySet()));
            spiDesignation.setAdapter(designationAdapter);
            spiDesignation.setSelection(designationIndex);
        }
    }

    @Override
    public void fillFacultyData(RegistrationData outputRegistrationData) {
        // A null record changes nothing. Otherwise it first calls presenter.addItem with the
        // faculty id, "2" and the record's school id, then fills the fields.
        if (outputRegistrationData != null) {
            presenter.addItem(String.valueOf(facultyId), "2", outputRegistrationData.getFacultyRegistration().getSchoolId());

            FacultyProfile facultyProfile = outputRegistrationData.getFacultyRegistration();
            facultyProfile.getFacultyId();
            edtFacultyName.setText(facultyProfile.getFacultyName());
            // Moves the cursor to the end of the loaded name.
            edtFacultyName.setSelection(facultyProfile.getFacultyName().length());
            edtMobileNo.setText(facultyProfile.getMobileNumber());
            edtFacultyEmail.setText(facultyProfile.getEmailAddress());
            edtFacultyAddress.setText(facultyProfile.getAddress());
            // Stored dates are converted from slash form to the dash form that the dd-MM-yyyy
            // pickers and validateAndSubmit read.
            edtDateOfBirth.setText(new CommonUtils().convertSlashDateToDash(facultyProfile.getDateOfBirth()));
            edtDateOfJoining.setText(new CommonUtils().convertSlashDateToDash(facultyProfile.getDateOfJoining()));
            // The gender is only stored as the group's tag. No radio button is checked here.
            rbgGender.setTag(facultyProfile.getGender());
            if(facultyProfile.getCountryCode() != null){
                CountryCode.setCountryForNameCode(facultyProfile.getCountryCode());
            }
            // Fills designations, then states, then cities. populateStates' setSelection fires
            // onItemSelected, and through onStateSelected that reaches the presenter.
            populateDesignations(outputRegistrationData.getDesignation());
            populateStates(outputRegistrationData.getState());
            populateCities(outputRegistrationData.getCity());
        }
    }

    public void validateAndSubmit() {
        Pattern pattern = Pattern.compile("([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})");
        String email= edtFacultyEmail.getText().toString();
        Matcher matcher = pattern.matcher(email);
        String name= edtFacultyName.getText().toString();
        String mobileNo= edtMobileNo.getText().toString();
        String address= edtFacultyAddress.getText().toString();
        String dob= edtDateOfBirth.getText().toString();
        String doj= edtDateOfJoining.getText().toString();

        if (name.length()<=0) {
            edtFacultyName.setError(getResources().getString(R.string.error_first_name));
            edtFacultyName.requestFocus();
        } else if (mobileNo.length()<10) {
            edtMobileNo.setError(getResources().getString(R.string.error_mobile_no));
            edtMobileNo.requestFocus();
        } else if (email.length() < 0 || !matcher.matches()) {
            edtFacultyEmail.setError(getResources().getString(R.string.error_email_id));
            edtFacultyEmail.requestFocus();
        }else if (address.length()<=0) {
            edtFacultyAddress.setError(getResources().getString(R.string.error_faculty_address));
            edtFacultyAddress.requestFocus();
        }else {
            FacultyProfile facultyProfile = new FacultyProfile();
            facultyProfile.setSchoolId(schoolId);
            facultyProfile.setFacultyName(name);
            facultyProfile.setMobileNumber(mobileNo);
            facultyProfile.setCountryCode(CountryCode.getSelectedCountryCode());
            facultyProfile.setEmailAddress(email);
            facultyProfile.setAddress(address);
            facultyProfile.setDateOfBirth(new CommonUtils().dmyToIsoDate(dob));
            facultyProfile.setDateOfJoining(new CommonUtils().dmyToIsoDate(doj));
            facultyProfile.setFacultyId(facultyId);

            // If neither button is checked, no gender is set on the profile.
            if (R.id.rb_male == rbgGender.getCheckedRadioButtonId()) {
                facultyProfile.setGender("M");
            } else if (R.id.rb_female == rbgGender.getCheckedRadioButtonId()) {
                facultyProfile.setGender("F");
            }

            // The network is checked again at submit time. When offline, nothing is sent and the
            // entered values stay in the fields.
            if (connectionChecker.isNetworkConnected()) {
                presenter.submitOrder(facultyProfile);
            } else {
                CommonUtils.showSnackbar(rlFacultyEdit,getString(R.string.error_internet),Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void showError(BaseResponse response) {
        // Disables and hides the submit button, so no further submit is possible from this screen,
        // then shows the server's message. A null response does nothing.
        if (response != null) {
            btnFacultySubmit.setEnabled(false);
            btnFacultySubmit.setVisibility(View.GONE);
            String errorMessage = response.getMessage();
            CommonUtils.showSnackbar(rlFacultyEdit, errorMessage,Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        // Dismisses any dialog already shown before showing it again, so repeated calls leave only
        // one progress fragment, under the tag "show".
        try {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!progressDialog.isVisible()) {
            progressDialog.show(getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void populateCities(List<CityItem> cityList) {
        // The last city flagged selected with a non-null name wins. If none is flagged, the
        // previous selectedCity is kept. For example, after a state change cleared it and the new
        // list flags no city, the field is left blank.
        if (cityList != null) {
            cityMap = new LinkedHashMap<String, CityItem>();
            String city = null;
            for (CityItem cityItem : cityList) {
                if (cityItem.isSelected() && cityItem.getCityName() != null) {
                    city = cityItem.getCityName();
                }
                cityMap.put(cityItem.getCityName(), cityItem);
            }
            ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(context, R.layout.style_listview, new ArrayList<>(cityMap.keySet()));
            spiCity.attachAdapter(this, spiCity,cityAdapter);
            selectedCity = city != null ? city : selectedCity;
            spiCity.setText(selectedCity);
        }
    }

    @Override
    public void populateStates(List<StateItem> stateList) {
        // Follows the same index rule as populateDesignations. Its setSelection fires
        // onItemSelected, which drives onStateSelected.
        if (stateList != null) {
            stateMap = new LinkedHashMap<String, StateItem>();
            int stateIndex = 0;
            for (StateItem stateItem : stateList) {
                if (stateItem.isSelected())
                    stateIndex = stateList.indexOf(stateItem);
                stateMap.put(stateItem.getStateName(), stateItem);
            }
            ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(context, R.layout.style_listview, new ArrayList<>(stateMap.keySet()));
            spiState.setAdapter(stateAdapter);
            spiState.setSelection(stateIndex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so no image is loaded or uploaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_REQUEST) {
                onGalleryResult(data);
            } else if (requestCode == CAMERA_REQUEST) {
                onCameraResult(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the shared cached bitmap before leaving. The Up button does the same.
        CommonUtils.cachedBitmap=null;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edt_date_of_birth:
                DatePickerDialog datePickerDialog = new DatePickerDialog(FacultyEditActivity.this, birthDateListener, birthCalendar
                        .get(Calendar.YEAR), birthCalendar.get(Calendar.MONTH),
                        birthCalendar.get(Calendar.DAY_OF_MONTH));
                // Capping at today keeps birth dates out of the future.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
                break;
            case R.id.edt_date_of_joining:
                edtDateOfJoining.setFocusable(true);
                // The birth date text is parsed first. If parsing fails, the joining-date picker
                // is not shown.
                String birthdaySelected = edtDateOfBirth.getText().toString();
                String myFormat = "dd-MM-yyyy";

                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                try {
                    Date birthDate = sdf.parse(birthdaySelected);
                    Calendar birthDateCal = Calendar.getInstance();
                    birthDateCal.setTime(birthDate);
                    birthDateCal.get(Calendar.YEAR);
                    Calendar joiningDateCal = Calendar.getInstance();
                    joiningDateCal.setTime(new Date());
                    joiningDateCal.get(Calendar.YEAR);

                    DatePickerDialog datePickerDialog1 = new DatePickerDialog(FacultyEditActivity.this, joiningDateListener, joiningCalendar
                            .get(Calendar.YEAR), joiningCalendar.get(Calendar.MONTH),
                            joiningCalendar.get(Calendar.DAY_OF_MONTH));
                    // Opens on joiningCalendar and is also capped at today.
                    datePickerDialog1.getDatePicker().setMaxDate(new Date().getTime());
                    datePickerDialog1.show();

                } catch (ParseException e) {
                    e.printStackTrace();
                }catch (NullPointerException e){

                }
                break;
            case R.id.btn_faculty_submit:
                validateAndSubmit();
                break;
            case R.id.btn_change_image:
                showImagePickerDialog();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the state spinner is handled. It passes the position, so index 0 is ignored
        // downstream.
        switch (parent.getId()) {
            case R.id.spi_state:
                    String state = spiState.getSelectedItem().toString();
                    onStateSelected(state, position);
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
        // Up clears the cached bitmap and finishes the activity. The superclass still gets the
        // event.
        if (android.R.id.home == item.getItemId()){
            CommonUtils.cachedBitmap=null;
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(short requestCode, BaseResponse response) {
        // Shows the response message for a long duration, whatever the request code is.
        CommonUtils.showSnackbar(rlFacultyEdit,response.getMessage(),Snackbar.LENGTH_LONG);
    }

    @Override
    public void showProfileImage(UploadResponse topicDetail) {
        // The photo arrives Base64-encoded. If its bytes are not a decodable image,
        // decodeByteArray returns null and the image view ends up empty.
        byte[] decodedString = Base64.decode(topicDetail.getPhotos(), Base64.DEFAULT);
        Bitmap profileImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        ivProfileImage.setImageBitmap(profileImage);
    }

    @Override
    public void onUploadError(BaseResponse response) {
        CommonUtils.showSnackbar(rlFacultyEdit,response.getMessage(),Snackbar.LENGTH_SHORT);
        // Shows the locally picked photo anyway, so the user still sees what they chose after the
        // error message.
        if(null != profileBitmap){
            ivProfileImage.setImageBitmap(profileBitmap);
        }
    }
}
