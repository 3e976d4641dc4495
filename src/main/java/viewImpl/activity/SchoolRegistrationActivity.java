/*
 * Runs the school registration form: it fills the country, state, city and subscription pickers
 * from presenter callbacks, checks the typed fields, and sends a SchoolProfile. onCreate binds the
 * views and creates the presenter. If a Location arrived with the Intent, loadLastLocation
 * reverse-geocodes it, and GeocodeHandler prefills the address and asks once for matching location
 * lists. Each list callback rebuilds a LinkedHashMap keyed by display name, and selections are
 * later looked up by that name. Pressing register validates the fields, builds schoolInfo, marks
 * it verified or not by distance, and hands it to submitSchool, which either registers directly or
 * opens the plan screen.
 */
package viewImpl.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.cloud_atcovation.GeocodingHelper;
import com.melmetra.queenmary.R;
import com.rilixtech.CountryCodePicker;

import app.presenter2.SessionBridge;
import presenter.PaymentPresenter;
import view.callback.SearchView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.CommonUtils;
import model.InstantAutoComplete;
import model.value.BaseResponse;
import model.value.CityItem;
import model.value.Country;
import model.value.DeviceInfo;
import model.value.District;
import model.value.PaymentPlan;
import model.value.ProgressDialogFragment;
import model.value.SchoolProfile;
import model.value.SocietyInfo;
import model.value.StateItem;
import model.value.StudentProfileResponse;
import model.value.SubscriptionItem;

/**
 * The activity is its own click, spinner-selection and country-change listener, and it receives
 * the presenter's SearchView callbacks, so all UI and network results meet in this one object.
 */
public class SchoolRegistrationActivity extends AppCompatActivity implements View.OnClickListener, SearchView, AdapterView.OnItemSelectedListener, CountryCodePicker.OnCountryChangeListener {

    /**
     * Set to the application context in onCreate. The adapters, the toast and the subscription
     * Intent use it, while the dialogs use the activity itself.
     */
    private Context context;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.edt_school_short_name)
    EditText edtSchoolShortName;
    @BindView(R.id.edt_school_name)
    EditText edtSchoolName;
    @BindView(R.id.edt_registration_number)
    EditText edtRegistrationNumber;
    @BindView(R.id.edt_establish_year)
    EditText edtEstablishYear;
    @BindView(R.id.spi_state)
    Spinner spiState;
    @BindView(R.id.spi_subscription)
    Spinner spiSubscription;
    @BindView(R.id.spi_city)
    InstantAutoComplete spiCity;
    @BindView(R.id.edt_school_postal_code)
    EditText edtSchoolPostalCode;
    @BindView(R.id.btn_school_register)
    Button btnSchoolRegister;
    @BindView(R.id.btn_school_clear)
    Button btnSchoolClear;
    @BindView(R.id.tool_bar_school_registration)
    Toolbar toolbarSchoolRegistration;
    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;


    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNumber;
    @BindView(R.id.edt_std_code)
    EditText edtStdCode;
    @BindView(R.id.edt_phone_no)
    EditText edtPhoneNumber;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_school_address)
    EditText edtSchoolAddress;
    @BindView(R.id.edt_school_address_line_2)
    EditText edtAddressLine2;
    @BindView(R.id.spi_country)
    Spinner spiCountry;
    @BindView(R.id.edt_school_reg_society_name)
    EditText edtSchoolRegSocietyName;
    /**
     * Zero means no fix is known yet: handleLocation tests latitude == 0 to decide whether to read
     * the last known position, and loadLastLocation overwrites both values.
     */
    private double latitude = 0.0, longitude = 0.0;
    private LocationManager locationManager;
    private DeviceInfo networkHelper;
    private ProgressDialogFragment loadingFragment;
    private PaymentPresenter presenter;
    /**
     * Each map's insertion order matches the order of the server list, so an adapter built from
     * keySet shows items in that order. A duplicate name replaces the earlier value but keeps the
     * first position.
     */
    private LinkedHashMap<String, String> countryMap;
    private LinkedHashMap<String, StateItem> stateMap;
    private LinkedHashMap<String, District> areaMap;
    private LinkedHashMap<String, CityItem> cityMap;
    private LinkedHashMap<String, SocietyInfo> societyMap;
    private Location lastLocation;
    private String countryCode;
    /**
     * Set when a city is picked, so the next state selection reloads cities even at position 0,
     * which onStateSelected would otherwise ignore.
     */
    private boolean cityChangePending = false;
    /**
     * Last reverse-geocoded address; while it is non-null, the country, state and city lists
     * preselect its names as each list arrives.
     */
    private Address geoAddress;
    /**
     * Null until validateAndSubmit passes every check; handleLocation returns early while it is
     * null.
     */
    private SchoolProfile schoolInfo;
    private boolean locationVerified = false;
    /**
     * Original register button text, kept so the button can be restored when the
     * direct-registration subscription is chosen again.
     */
    private CharSequence registerLabel;
    /**
     * Ensures requestCityLookup runs only for the first non-null geocoded address, even though
     * reverse geocoding repeats on every onResume.
     */
    private boolean addressFetched = false;
    private String addressCountry, addressState, addressCity;
    /**
     * Maps trimmed subscription name to id. Id "1" makes submitSchool register directly, and any
     * other id routes through the subscription plan screen. It is built only in showSubscriptions.
     */
    LinkedHashMap<String, String> subscriptionMap;
    private void clearFields() {
        edtSchoolRegSocietyName.setText("");
        edtSchoolShortName.setText("");
        edtSchoolName.setText("");
        edtRegistrationNumber.setText("");
        edtEstablishYear.setText("");
        edtMobileNumber.setText("");
        edtPhoneNumber.setText("");
        edtEmail.setText("");
        edtSchoolAddress.setText("");
        edtSchoolPostalCode.setText("");


    }

    /**
     * Builds a 10-character code, each character drawn from the 34-character alphabet below,
     * giving 34^10 possible values; it is stored as the profile's unique id.
     */
    private String generateRandomCode() {
        String text = "789ABCDEFGHI123JKLMNPQRS456TUVWXYZ";
        StringBuilder sb = new StringBuilder(10);
        for (int i = 0; i < 10; i++) {
            int index = (int)(new SecureRandom().nextInt(text.length()));
            sb.append(text.charAt(index));
        }
        return sb.toString();
    }

    /**
     * Passes the profile as a Serializable extra under "schoolInfo"; the receiving screen has to
     * read that same key.
     */
    private void openSubscriptionPlan(SchoolProfile profile) {
        Intent intent = new Intent(context, SubscriptionPlanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("schoolInfo", profile);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Uses the names GeocodeHandler just assigned from the geocoded address, so it must run after
     * those three fields are set.
     */
    private void requestCityLookup() {
        presenter.loadLocations(addressCountry, addressState, addressCity, "1", "0");
    }

    /**
     * Keeps countryCode in step with the picker. validateAndSubmit rereads the picker as well, so
     * the value is current even if this listener never fired.
     */
    @Override
    public void onCountrySelected(com.rilixtech.Country countryCode) {
        this.countryCode = countryCodePicker.getSelectedCountryCode();
    }

    // what == 1 carries a geocoded "LOCATION" string, what == 2 the resolved "ADDRESS"
    private class GeocodeHandler extends Handler {
        /**
         * Runs on the looper of the thread that built the handler. loadLastLocation builds it from
         * onCreate or onResume, so updating views here is done on the main thread.
         */
        @Override
        public void handleMessage(Message message) {
            String locationAddress;

            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("LOCATION");
                    handleLocation(locationAddress);
                    break;
                case 2:
                    bundle = message.getData();
                    // Fills the address line and the country, state and city names from the
                    // result, then sets addressFetched only after the first lookup so later
                    // results update the fields without another request.
                    geoAddress = bundle.getParcelable("ADDRESS");
                    if (geoAddress != null) {
                        edtSchoolAddress.setText(geoAddress.getAddressLine(0));
                        addressCountry = geoAddress.getCountryName();
                        addressState = geoAddress.getAdminArea();
                        addressCity = geoAddress.getLocality();
                        if(addressFetched == false) {
                            requestCityLookup();
                        }
                        addressFetched = true;
                    } else {
                        Toast.makeText(context, getString(R.string.error_retryving_address), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onStatusResponse(final short resultCode, BaseResponse response) {
        if (response != null) {
            final Snackbar snackbar = Snackbar.make(coordinatorLayout, response.getMessage(), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.text_ok), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snackbar.dismiss();
                }
            });
            snackbar.setActionTextColor(Color.RED);
            snackbar.show();
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        if (!response.isError()) {
            clearFields();

            btnSchoolRegister.setEnabled(false);
            String message = response.getMessage();
            Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_INDEFINITE).
                    setAction(getString(R.string.text_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SchoolRegistrationActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    @Override
    public void onFinish() {
        if (loadingFragment != null) {
            loadingFragment.dismiss();
        }

    }

    /**
     * Builds the society map with a "select society" placeholder of id "0" inserted first, so it
     * leads the key order ahead of the server's societies.
     */
    public void showSocieties(List<SocietyInfo> societies) {
        if (societies != null) {
            societyMap = new LinkedHashMap<>();
            SocietyInfo defaultSociety = new SocietyInfo();
            defaultSociety.setSocietyId("0");
            defaultSociety.setSocietyName(getString(R.string.select_society));
            societyMap.put(getString(R.string.select_society), defaultSociety);
            for (SocietyInfo society : societies) {
                societyMap.put(society.getSocietyName(), society);
            }
            ArrayAdapter adapter = new ArrayAdapter<CharSequence>(getApplicationContext(), R.layout.style_listview, new ArrayList<CharSequence>(societyMap.keySet()));


        }
    }

    /**
     * Handles the geocoded coordinates for a pending schoolInfo: it compares them with the device
     * position and sets the verified flag before submitting. The string "one" is treated as a
     * failed lookup and only shows a retry snackbar.
     */
    private void handleLocation(String location) {
        System.out.println("inside geohandler : " + location);
        // A location that comes before any register press has no school to verify or submit.
        if (schoolInfo == null) {
            return;
        }

        // With no fix yet, it reads the last known GPS position and falls back to the network
        // provider. Any exception is printed, and latitude and longitude then stay 0.
        if (latitude == 0) {
            try {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                Location location1 = locationManager.getLastKnownLocation(
                        LocationManager.GPS_PROVIDER);
                if (location1 == null) {
                    location1 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                latitude = location1.getLatitude();
                longitude = location1.getLongitude();
                float distance = location1.distanceTo(location1);
            } catch (SecurityException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (!location.equals("one")) {
            // If no fix was found, this point is (0,0), so a real address lies far more than 30 m
            // away and the not-verified path is taken.
            Location l1 = new Location("CURRENT_LOCATION");
            l1.setLatitude(latitude);
            l1.setLongitude(longitude);

            // the location string is "latitude-longitude"
            String address[] = location.split("(?<=\\d)-");
            double _lat = Double.valueOf(address[0]);
            double _long = Double.valueOf(address[1]);

            Location l2 = new Location("ADDRESS_LOCATION");
            l2.setLatitude(_lat);
            l2.setLongitude(_long);
            float distance = (float) l1.distanceTo(l2);

            // more than 30 metres away from the device marks the school as not verified
            if (distance > 30) {
                locationVerified = false;
                schoolInfo.setSchoolVerified(false);
                // OK in this dialog still submits, so a school that fails the check is registered
                // with verified set to false rather than being rejected.
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.error_title_school_not_verified)).setMessage(getResources().getString(R.string.error_message_school_not_verified))
                        .setPositiveButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                submitSchool(schoolInfo);
                            }
                        })
                        .show();
            } else {
                locationVerified = true;
                schoolInfo.setSchoolVerified(true);
                submitSchool(schoolInfo);
            }

        } else {
            CommonUtils.showSnackbar(coordinatorLayout, "Unable to process, please try again", -1);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. Most branches record the
     * failing field in focusView. The year, city and success branches handle their own feedback
     * and return early.
     */
    public void validateAndSubmit() {
        final Pattern pattern = Pattern.compile("([\\w\\-]([\\.\\w\\-])*[\\w]+@([\\w\\-]+\\.)+[A-Za-z]{2,})");
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        String shortName = edtSchoolShortName.getText().toString();
        String fullName = edtSchoolName.getText().toString();
        String regNo = edtRegistrationNumber.getText().toString();
        String establishDate = edtEstablishYear.getText().toString();
        String mobileNo = edtMobileNumber.getText().toString();
        String stdCode = edtStdCode.getText().toString();
        String phoneNo = edtPhoneNumber.getText().toString();
        String emailId = edtEmail.getText().toString();
        final Matcher matcher = pattern.matcher(emailId);
        String address = edtSchoolAddress.getText().toString();
        String postalCode = edtSchoolPostalCode.getText().toString();
        String city = spiCity.getText().toString();
        // The city text must equal a cityMap key exactly; free text that is not in the list gives
        // null and leads to the "select from list" dialog below.
        CityItem selectedCity = cityMap != null ? cityMap.get(city) : null;
        this.countryCode = countryCodePicker.getSelectedCountryCode();

        View focusView = null;

        // An empty year stays 0 here, and the length check below reports the empty field before
        // the year is compared.
        int establishYear = 0;
        if (!establishDate.equals("")) {
            establishYear = Integer.parseInt(establishDate);
        }

        if (fullName.length() <= 0) {
            edtSchoolName.setError(getResources().getString(R.string.error_school_name));
            focusView = edtSchoolName;
        } else if (shortName.length() <= 0) {
            edtSchoolShortName.setError(getResources().getString(R.string.error_school_short_name));
            focusView = edtSchoolShortName;
        } else if (regNo.length() <= 0) {
            edtRegistrationNumber.setError(getResources().getString(R.string.error_registration_no));
            focusView = edtRegistrationNumber;
        } else if (establishDate.length() <= 0) {
            edtEstablishYear.setError(getResources().getString(R.string.error_establish_year));
            focusView = edtEstablishYear;
        } else if (establishYear > thisYear) {
            edtEstablishYear.setError(getString(R.string.error_establish_year));
            edtEstablishYear.requestFocus();
            edtEstablishYear.setSelection(establishDate.length());
            return;
        } else if (mobileNo.length() < 5) {
            edtMobileNumber.setError(getResources().getString(R.string.error_mobile_no));
            focusView = edtMobileNumber;
        } else if (stdCode.length() <= 0) {
            edtStdCode.setError(getString(R.string.error_std_code));
            focusView = edtStdCode;
        } else if (phoneNo.length() <= 0) {
            edtPhoneNumber.setError(getResources().getString(R.string.error_phone_no));
            focusView = edtPhoneNumber;
        } else if (emailId.length() < 1 || !matcher.matches()) {
            edtEmail.setError(getResources().getString(R.string.error_email_id));
            focusView = edtEmail;
        } else if (address.length() <= 0) {
            edtSchoolAddress.setError(getResources().getString(R.string.error_school_address));
            focusView = edtSchoolAddress;
        } else if (postalCode.length() <= 0) {
            edtSchoolPostalCode.setError(getResources().getString(R.string.error_school_postal_code));
            focusView = edtSchoolPostalCode;
        } else if(spiCity.getText().toString().length() == 0) {
            CommonUtils.showSnackbar(coordinatorLayout, getString(R.string.select_sity), -1);
            return;
        } else if (selectedCity == null) {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.error_attention))
                    .setMessage(getResources().getString(R.string.error_select_from_city_list))
                    .setPositiveButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            spiCity.setText("");
                        }
                    });
            dialogBuilder.show();
            return;
        } else {
            // Every check has passed, so a fresh profile is built from the form. The phone number
            // is the STD code joined to the number, e.g. "080" + "1234567" gives "0801234567". The
            // note holds the chosen subscription's id, and the comment holds the default time
            // zone's display name.
            TimeZone tz = TimeZone.getDefault();
            schoolInfo = new SchoolProfile();

            schoolInfo.setSchoolShortName(shortName);
            schoolInfo.setSchoolName(fullName);
            schoolInfo.setSchoolRegNo(regNo);
            schoolInfo.setEstYear(establishDate);
            schoolInfo.setMobileNo(mobileNo);
            schoolInfo.setCountryCode(countryCode);
            schoolInfo.setEmailId(emailId);
            schoolInfo.setSchoolAddress(address);
            schoolInfo.setSchoolAddressLine2(edtAddressLine2.getText().toString().trim());
            schoolInfo.setPostalCode(postalCode);
            schoolInfo.setCityId(Integer.toString(selectedCity.getCityId()));
            schoolInfo.setSocietyId("0");
            schoolInfo.setSocietyName(edtSchoolRegSocietyName.getText().toString().trim());
            schoolInfo.setPhoneNo(stdCode + phoneNo);
            schoolInfo.setNote(subscriptionMap.get(spiSubscription.getSelectedItem()));
            schoolInfo.setComment(tz.getDisplayName());

            schoolInfo.setUniqueId(generateRandomCode());

            schoolInfo.setSchoolVerified(locationVerified);

            // The forward-geocoding query is the school name plus the city name, not the typed
            // street address.
            address = fullName + " " + selectedCity.getCityName();

            Address schoolAddress = new GeocodingHelper().getLocationFromName(address, this);

            Location l1 = new Location("CURRENT_LOCATION");
            if (lastLocation != null) {
                l1.setLatitude(lastLocation.getLatitude());
                l1.setLongitude(lastLocation.getLongitude());
            }

            Location l2 = new Location("ADDRESS_LOCATION");
            l2.setLatitude(schoolAddress.getLatitude());
            l2.setLongitude(schoolAddress.getLongitude());

            // With no lastLocation, the distance becomes Float.MAX_VALUE, so the school is always
            // marked not verified before it is submitted.
            float distance = lastLocation != null ? (float) l1.distanceTo(l2) : Float.MAX_VALUE;

            // more than 100 metres between device and geocoded school name marks it as not verified
            if (distance > 100) {
                locationVerified = false;
                schoolInfo.setSchoolVerified(false);
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.error_title_school_not_verified)).setMessage(getResources().getString(R.string.error_message_school_not_verified))
                        .setPositiveButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                submitSchool(schoolInfo);
                            }
                        })
                        .show();
            } else {
                locationVerified = true;
                schoolInfo.setSchoolVerified(true);
                submitSchool(schoolInfo);
            }
            return;
        }
        // Only branches that set focusView reach this line, because every other branch returns, so
        // focus moves to the first invalid field.
        focusView.requestFocus();
        return;
    }

    /**
     * With no network, nothing is sent and a snackbar explains why. Subscription id "1" attaches
     * an empty PaymentPlan and registers at once; any other id hands the profile to the plan
     * screen.
     */
    private void submitSchool(SchoolProfile profile) {
        if (networkHelper.isNetworkConnected()) {
            if(subscriptionMap.get(spiSubscription.getSelectedItem()).equals("1")) {
                profile.setSubscriptionPayment(new PaymentPlan());
                presenter.registerSchool(profile);
            } else {
                openSubscriptionPlan(profile);
            }
        } else {
            CommonUtils.showSnackbar(coordinatorLayout, getString(R.string.error_internet), -1);
        }
    }

    /**
     * Both callers check that lastLocation is non-null. Copying its coordinates here makes
     * handleLocation skip its own last-known lookup, and the reverse geocode replies to a new
     * GeocodeHandler.
     */
    void loadLastLocation() {
        latitude = lastLocation.getLatitude();
        longitude = lastLocation.getLongitude();
        new GeocodingHelper().getAddressFromLocation(latitude, longitude, this, new GeocodeHandler());
    }

    /**
     * Builds a map from country name to id, which onItemSelected uses to request states; when an
     * address was geocoded, its country is preselected by its position in the key list.
     */
    private void showCountries(List<Country> list) {
        if (list != null) {
            countryMap = new LinkedHashMap<>();
            for (Country name : list) {
                countryMap.put(name.getCountryName(), name.getCountryId());

            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.style_listview,
                    new ArrayList<CharSequence>(countryMap.keySet()));
            spiCountry.setAdapter(arrayAdapter);

            if (geoAddress != null) {
                int defaultPos = new ArrayList<CharSequence>(countryMap.keySet()).indexOf(geoAddress.getCountryName());
                spiCountry.setSelection(defaultPos);
            }
        }
    }

    @Override
    public void onProfileLoaded(StudentProfileResponse response) {
        if (response != null) {
            showSocieties(response.getSociety());
            showCountries(response.getAddress().getCountries());
            onStatesLoaded(response.getAddress().getStates());
            onDistrictsLoaded(response.getAddress().getDistricts());
            onCitiesLoaded(response.getAddress().getCities());
            showSubscriptions(response.getSubscription());
        }
    }

    @Override
    public void showProgress() {
        try {
            if (loadingFragment != null) {
                loadingFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadingFragment != null) {
            loadingFragment.show(getSupportFragmentManager(), "school");
        }
    }

    /**
     * Names are trimmed before they become keys, and the adapter shows those same keys, so the
     * selected item text looks up its id exactly.
     */
    private void showSubscriptions(List<SubscriptionItem> subscriptions) {
        if (subscriptions != null) {
            subscriptionMap = new LinkedHashMap<>();
            for (SubscriptionItem subscription : subscriptions) {
                subscriptionMap.put(subscription.getSubscriptionName().trim(), subscription.getId());
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.style_listview,
                    new ArrayList<CharSequence>(subscriptionMap.keySet()));
            spiSubscription.setAdapter(arrayAdapter);
        }
    }

    @Override
    public void onCitiesLoaded(List<CityItem> list) {
        if (list != null) {
            cityMap = new LinkedHashMap<>();
            for (CityItem name : list) {
                cityMap.put(name.getCityName(), name);
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.style_listview,
                    new ArrayList<CharSequence>(cityMap.keySet()));

            spiCity.attachAdapter(this, spiCity, arrayAdapter);
            if (geoAddress != null) {
                spiCity.setText(geoAddress.getLocality());
            }
        }
    }

    @Override
    public void onStatesLoaded(List<StateItem> list) {
        if (list != null) {
            stateMap = new LinkedHashMap<>();
            for (StateItem name : list) {
                stateMap.put(name.getStateName(), name);
            }

            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.style_listview,
                    new ArrayList<CharSequence>(stateMap.keySet()));
            spiState.setAdapter(arrayAdapter);

            if (geoAddress != null) {
                int defaultPos = new ArrayList<CharSequence>(stateMap.keySet()).indexOf(geoAddress.getAdminArea());
                spiState.setSelection(defaultPos);
            }

        }
    }

    @Override
    public void onDistrictsLoaded(List<District> list) {
        if (list != null) {
            areaMap = new LinkedHashMap<>();
            for (District name : list) {
                areaMap.put(name.getDistrictName(), name);
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.style_listview,
                    new ArrayList<CharSequence>(areaMap.keySet()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_school_register:
                validateAndSubmit();
                break;
            case R.id.btn_school_clear:
                clearFields();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_registration);

        ButterKnife.bind(this);
        registerLabel = btnSchoolRegister.getText();
        context = getApplicationContext();

        networkHelper = new DeviceInfo(context);
        presenter = new SessionBridge(this);
        loadingFragment = new ProgressDialogFragment();

        MyApplication.getInstance().trackScreen("School Registration");

        setSupportActionBar(toolbarSchoolRegistration);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Institute Registration");

        btnSchoolClear.setOnClickListener(this);
        btnSchoolRegister.setOnClickListener(this);
        spiState.setOnItemSelectedListener(this);
        spiCountry.setOnItemSelectedListener(this);
        spiCity.setOnItemSelectedListener(this);
        spiSubscription.setOnItemSelectedListener(this);
        btnSchoolRegister.setTransformationMethod(null);
        btnSchoolClear.setTransformationMethod(null);
        countryCodePicker.setOnCountryChangeListener(this);
        lastLocation = getIntent().getParcelableExtra("LOCATION");
        if (lastLocation != null) {
            loadLastLocation();
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tm.getSimCountryIso().toUpperCase();
        Log.v("Country", countryCode);
        countryCodePicker.setCountryForNameCode(countryCode);
    }

    @Override
    public void onItemSelected(AdapterView<?> previewId, View view, int i, long l) {
        switch (previewId.getId()) {
            case R.id.spi_country:
                presenter.loadStates(countryMap.get(spiCountry.getSelectedItem()));
                break;
            case R.id.spi_state:
                String state = spiState.getSelectedItem().toString();

                onStateSelected(state, i);
                break;
            case R.id.spi_city:
                cityChangePending = true;
                break;
            case R.id.spi_subscription:
                if(!subscriptionMap.get(spiSubscription.getSelectedItem()).equals("1")) {
                    btnSchoolRegister.setText( getString(R.string.select_plan));
                } else {
                    btnSchoolRegister.setText(registerLabel);
                }
                break;

        }

    }

    /**
     * Position 0 is ignored unless a city change is pending, so the first item selected when the
     * adapter is set starts no load. Otherwise the city list is cleared and the state's cities are
     * requested by id.
     */
    private void onStateSelected(String item, int i) {
        if (i > 0 || cityChangePending == true) {
            cityChangePending = false;
            spiCity.setAdapter(null);
            StateItem stateItem = stateMap.get(item);
            presenter.loadCities(Integer.toString(stateItem.getStateId()));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lastLocation != null) {
            loadLastLocation();
        }
    }
}
