/*
 * Lets the user enter a faculty registration code and, if it matches a school, moves on to faculty
 * registration. A button click goes through onClick to fetchRegistration, which validates the
 * trimmed code, checks the network and hands the code to a new presenter. Results come back
 * through onProfileLoaded or onError, while showProgress and onFinish show and hide one shared
 * loading dialog. A response with a nonzero school id opens FacultyRegistrationActivity carrying
 * the whole response, and anything else shows a snackbar.
 */
package viewImpl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import model.CommonUtils;
import model.value.ProgressDialogFragment;
import model.value.StudentProfileResponse;
import model.value.DeviceInfo;

import app.presenter2.PaymentPresenter;
import view.callback.CartLineView;

public class FetchFacultyRegistrationActivity extends AppCompatActivity implements CartLineView, View.OnClickListener {
    private ProgressDialogFragment loadingDialog;
    @BindView(R.id.tool_bar_fetch_faculty_reg)
    Toolbar toolBarFetchFacultyReg;
    @BindView(R.id.co_fetch_registration)
    CoordinatorLayout coFetchRegistration;
    @BindView(R.id.edt_registration_id)
    EditText edtRegistrationId;
    @BindView(R.id.btn_get_registration)
    Button btnGetRegistration;
    private DeviceInfo connectivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_faculty_registration_info);
        ButterKnife.bind(this);
        setSupportActionBar(toolBarFetchFacultyReg);
        MyApplication.getInstance().trackScreen(getString(R.string.screen_faculty_registration_code));
        connectivity = new DeviceInfo(getApplicationContext());
        loadingDialog = new ProgressDialogFragment();
        // Clearing the transformation method shows the button label as written instead of in the
        // default all-caps form.
        btnGetRegistration.setTransformationMethod(null);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setStatusBarColor exists only from Lollipop on. The system-bar flag must be added and
        // the translucent flag cleared for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(Color.parseColor("#E6000000"));
        }
        btnGetRegistration.setOnClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public void fetchRegistration() {
        String registrationId = edtRegistrationId.getText().toString().trim();
        // A blank or whitespace-only code puts an error on the field and sends no request.
        if (edtRegistrationId.getText().toString().trim().length() <= 0) {
            edtRegistrationId.setError("Please enter registration code");
        } else {
            if (connectivity.isNetworkConnected()) {
                // A new presenter is created on each valid tap, with this activity as its
                // callback.
                new PaymentPresenter(this).fetchRegistration(registrationId);

            } else {
                CommonUtils.showSnackbar(coFetchRegistration, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }
        }

    }

    @Override
    public void onProfileLoaded(StudentProfileResponse response) {
        // A nonzero school id marks the code as found. The response goes into the intent as an
        // extra, so it has to be Serializable or Parcelable. This screen stays on the back stack.
        if (response != null && response.getSchool().getSchoolId() != 0) {
            Intent registrationIntent = new Intent(getApplicationContext(), FacultyRegistrationActivity.class);
            registrationIntent.putExtra("Registration", response);
            startActivity(registrationIntent);
        } else {
            CommonUtils.showSnackbar(coFetchRegistration, getString(R.string.error_faculty_registration), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void onFinish() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        // Dismissing first keeps repeated calls from stacking. A failed dismiss is logged and the
        // dialog is still shown.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        if (loadingDialog != null) {
            loadingDialog.show(getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void onError(String message) {
        CommonUtils.showSnackbar(coFetchRegistration, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onClick(View view) {
        // Only the get-registration button is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_get_registration:
                fetchRegistration();
                break;
        }
    }
}
