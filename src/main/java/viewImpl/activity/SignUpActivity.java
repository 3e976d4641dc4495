/*
 * Runs the sign-up screen. The user picks parent, teacher or school in a radio group, and the
 * proceed button opens the matching registration screen. The school choice also needs a device
 * location, which comes from a single fused-location fix. The flow is: onCreate builds the
 * location clients, restores saved state and asks for fine-location permission through Dexter. A
 * grant runs a settings check, then starts updates. The first fix is stored in lastKnownLocation,
 * and updateLocationUI stops the updates. lastKnownLocation and requestingUpdates are shared by
 * the lifecycle methods and survive recreation through the saved-instance bundle.
 */
package viewImpl.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.melmetra.queenmary.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.text.DateFormat;
import java.util.Date;

/**
 * The activity is its own click and checked-change listener; onCreate registers it on the proceed
 * button and the radio group.
 */
public class SignUpActivity extends AppCompatActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_sign_up_logo)
    ImageView ivSignUpLogo;
    @BindView(R.id.rl_sign_up)
    RelativeLayout lrSignUp;
    @BindView(R.id.rbg_sign_up_user_selection)
    RadioGroup rbgSignUpUserSelection;
    @BindView(R.id.btn_proceed_sign_up)
    Button btnProceedSignUp;
    @BindView(R.id.iv_sign_up_user_image)
    ImageView ivSignUpUserImage;

    /**
     * Time of day of the last fix, written by the location callback and carried through
     * onSaveInstanceState and restoreSavedState.
     */
    private String lastUpdatedOn;

    // FusedLocationProviderClient - Main class for receiving location updates.
    private FusedLocationProviderClient fusedLocationClient;
    // LocationCallback - Called when FusedLocationProviderClient has a new Location
    private LocationCallback locationCallback;
    // LocationRequest - Requirements for the location updates
    private LocationRequest locationRequest;
    // LocationSettingsRequest - Use for location settings.
    private LocationSettingsRequest locationSettingsRequest;
    // SettingsClient - for checking location settings.
    private SettingsClient settingsClient;
    // Boolean - Track the request for updates is being made.
    private Boolean requestingUpdates;
    /**
     * Null until the first fix arrives or one is restored. A non-null value lets onClick open
     * school registration and makes updateLocationUI stop further updates.
     */
    private Location lastKnownLocation;
    String TAG="Location";

    /**
     * Checks only ACCESS_FINE_LOCATION, the same permission that requestLocationPermission asks
     * for; onResume uses it so updates restart only while the grant still holds.
     */
    private boolean hasLocationPermission(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED;}

    /**
     * Opens the system app-details page for the package "com.melmetra.queenmary". After a
     * permanent denial, that page is the only place the user can still grant location access.
     */
    private void openAppSettings(){
        Intent intent=new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package","com.melmetra.queenmary", null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Reads each key only if the bundle holds it, so a missing key keeps the default that
     * setupLocationClients set. onCreate must call setupLocationClients first: otherwise it would
     * overwrite a restored requestingUpdates with false, and updateLocationUI would reach
     * stopLocationUpdates before fusedLocationClient exists.
     */
    private void restoreSavedState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("is_requesting_updates")) {
                requestingUpdates = savedInstanceState.getBoolean("is_requesting_updates");
            }

            if (savedInstanceState.containsKey("last_known_location")) {
                lastKnownLocation = savedInstanceState.getParcelable("last_known_location");
            }

            if (savedInstanceState.containsKey("last_updated_on")) {
                lastUpdatedOn =  savedInstanceState.getString("last_updated_on");
            }
        }

        // Update UI based on new variables
        updateLocationUI();
    }

    /**
     * The lint suppression relies on the callers: the permission-granted callback, onResume after
     * hasLocationPermission, and onActivityResult after a resolved settings dialog. The device
     * settings are checked against locationSettingsRequest before updates are requested, so
     * updates start only on success.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    // Called when the location settings check succeeds
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i(TAG, "All location settings are satisfied.");

                        Toast.makeText(getApplicationContext(), "Started location updates!", Toast.LENGTH_SHORT).show();

                        // The success listener is bound to the activity and runs on the main
                        // thread, so Looper.myLooper() delivers location callbacks there.
                        fusedLocationClient.requestLocationUpdates(
                                locationRequest, locationCallback, Looper.myLooper());


                        // Update UI
                        updateLocationUI();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    // Called when the location settings check fails
                    @Override
                    public void onFailure(Exception e) {
                        // The status code decides whether the user can be asked to change settings
                        // (RESOLUTION_REQUIRED) or not.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied, but this can be fixed
                                // by showing the user a dialog.


                                Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade " +
                                        "location settings ");
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult()
                                    ResolvableApiException resolvable = (ResolvableApiException) e;
                                    // Request code 100 is the value onActivityResult matches to
                                    // learn the user's answer to this dialog.
                                    resolvable.startResolutionForResult(SignUpActivity.this,100);
                                } catch (IntentSender.SendIntentException sendEx) {
                                    // Ignore the error.

                                    Log.i(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            // No dialog can fix this case, so the user only gets a toast and
                            // updates never start.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Location settings are not satisfied. However, we have no way to fix the
                                // settings so we won't show the dialog.....

                                Log.e(TAG, "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.");

                                Toast.makeText(SignUpActivity.this, "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();

                                break;
                            // Any other failure code only falls through to the UI refresh below.
                            default:
                                break;
                        }

                        // Update UI
                        updateLocationUI();
                    }
                });
    }

    /**
     * Shows nothing on screen; it logs the coordinates. Once any location is known it stops
     * updates, so one fix ends the request. It is called from restoreSavedState, the location
     * callback, both settings-check outcomes and onResume.
     */
    private void updateLocationUI() {
        if (lastKnownLocation != null) {
            Log.d(TAG, "updateLocationUI: Lat: " + lastKnownLocation.getLatitude() + ", Lng: " + lastKnownLocation.getLongitude());

            // Requires fusedLocationClient and locationCallback, which setupLocationClients
            // creates.
            stopLocationUpdates();
        }
    }

    /**
     * Creates the clients, the callback and the request, and resets requestingUpdates to false.
     * onClick calls it again to rebuild everything before asking for permission once more.
     */
    private void setupLocationClients() {
        // Create FusedLocationProviderClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);

        // Initialize callback
        // Defines callback for receiving location updates
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // getLastLocation() is the newest fix in the delivered batch; it replaces any
                // earlier value.
                lastKnownLocation = locationResult.getLastLocation();
                // Uses the default-locale time format, so the stored value holds only the time of
                // day, not the date.
                lastUpdatedOn = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };

        // Initialize Request State
        requestingUpdates = false;

        // Create and Initialize new LocationRequest
        // Sets parameters of the request
        locationRequest = new LocationRequest();
        // Asks for a fix about every 10 000 ms but accepts one as often as every 5 000 ms when
        // fixes are available sooner.
        locationRequest.setInterval(10_000);
        locationRequest.setFastestInterval(5_000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Create Location Setting Request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // The settings check is built from the same request that is later passed to
        // requestLocationUpdates, so it tests exactly what will be asked for.
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    /**
     * A grant starts updates. A plain denial does nothing, and the school option then stays
     * blocked until the next attempt. A permanent denial sends the user to app settings.
     */
    public void requestLocationPermission(){
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Setting the flag before starting lets onResume restart updates after a
                        // pause and lets onPause know there is something to stop.
                        requestingUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            openAppSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(com.karumi.dexter.listener.PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system permission dialog without showing a
                        // custom rationale.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Removes locationCallback from the client; the completion listener ignores the result.
     * Calling it when no updates are active still goes through the client, so the client must
     * exist.
     */
    public void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull com.google.android.gms.tasks.Task<Void> task) {
                    }
                });
    }

    /**
     * Handles the answer to the settings dialog opened with request code 100. RESULT_OK runs the
     * whole settings check again through startLocationUpdates. Other result codes change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == 100) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Log.e(TAG, "User agreed to make required location settings changes.");
                    startLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    Log.e(TAG, "User chose not to make required location settings changes.");
                    // Clearing the flag stops onResume from retrying updates the user has
                    // declined.
                    requestingUpdates = false;
                    break;
            }
        }
    }

    /**
     * Swaps the illustration to match the chosen role; an id outside the three cases leaves the
     * current image.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_sign_up_parents:
                ivSignUpUserImage.setImageResource(R.drawable.ic_student_reading);
                break;
            case R.id.rb_sign_up_teacher:
                ivSignUpUserImage.setImageResource(R.drawable.ic_teacher);
                break;
            case R.id.rb_sign_up_school:
                ivSignUpUserImage.setImageResource(R.drawable.ic_school_high);
                break;
        }
    }

    /**
     * Only the proceed button uses this listener. With no radio button checked the id matches no
     * case, intent stays null and nothing opens.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (rbgSignUpUserSelection.getCheckedRadioButtonId()) {
            case R.id.rb_sign_up_parents:
                intent = new Intent(SignUpActivity.this, FetchStudentRegistrationActivity.class);
                break;

            case R.id.rb_sign_up_teacher:
                intent = new Intent(SignUpActivity.this, FetchFacultyRegistrationActivity.class);
                break;
            case R.id.rb_sign_up_school:

                // School registration needs the stored fix, which is passed as a Parcelable extra
                // under "LOCATION".
                if (null != lastKnownLocation) {
                    intent = new Intent(SignUpActivity.this, SchoolRegistrationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("LOCATION", lastKnownLocation);
                    intent.putExtras(bundle);
                } else {
                    // With no fix yet, any running request is stopped, the clients are rebuilt and
                    // permission is asked again. The user has to press proceed again after a fix
                    // arrives.
                    stopLocationUpdates();
                    setupLocationClients();
                    requestLocationPermission();
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The order matters: the clients must exist before restoreSavedState, and restoreSavedState
     * must run before requestLocationPermission so a grant can overwrite the restored flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        final Toolbar toolbar = findViewById(R.id.tool_bar_sign_up);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MyApplication.getInstance().trackScreen(getString(R.string.screen_sign_up));
        setupLocationClients();
        restoreSavedState(savedInstanceState);
        requestLocationPermission();
        btnProceedSignUp.setOnClickListener(this);
        rbgSignUpUserSelection.setOnCheckedChangeListener(this);
        // A null transformation method shows the button text as written instead of in the default
        // all-caps form.
        btnProceedSignUp.setTransformationMethod(null);
    }

    /**
     * The toolbar's up arrow (android.R.id.home) closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * requestingUpdates is a boxed Boolean that is unboxed here; it is non-null because onCreate
     * calls setupLocationClients before the first pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stop location updates while the activity is paused
        if (requestingUpdates) {
            stopLocationUpdates();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks are needed: the flag says updates were wanted, and the permission check
        // covers a grant revoked while the screen was in the background.
        if (requestingUpdates && hasLocationPermission()) {
            startLocationUpdates();
        }
        updateLocationUI();
    }

    /**
     * These keys must match the ones restoreSavedState reads. The last location and its time are
     * saved even when they are null.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the state of the request that is currently being processed
        outState.putBoolean("is_requesting_updates", requestingUpdates);
        outState.putParcelable("last_known_location", lastKnownLocation);
        outState.putString("last_updated_on", lastUpdatedOn);
    }
}
