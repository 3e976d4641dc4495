/*
 * Lets the user enter a student registration code and continue to student registration when the
 * student is not yet registered. onClick runs fetchRegistration, which hides the soft keyboard,
 * validates the trimmed code, checks the network and passes the code to a new presenter. Results
 * come back through onProfileLoaded, while showProgress and onFinish share one loading dialog. An
 * unregistered student opens StudentRegistrationActivity with the response and this screen closes.
 * An already registered student or an unknown code gets a snackbar instead.
 */
package viewImpl.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import app.presenter2.HelpPresenter;
import view.callback.CartSummaryView;

public class FetchStudentRegistrationActivity extends AppCompatActivity implements View.OnClickListener ,CartSummaryView{

    private ProgressDialogFragment loadingDialog;
    @BindView(R.id.co_fetch_registration)
    CoordinatorLayout coFetchRegistration;
    @BindView(R.id.edt_registration_id)
    EditText edtRegistrationId;
    @BindView(R.id.btn_get_registration)
    Button btnGetRegistration;
    private DeviceInfo connectivity;

    @BindView(R.id.tbl_registration)
    Toolbar tblRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_student_registration_info);
        ButterKnife.bind(this);
        setSupportActionBar(tblRegistration);
        // Clearing the transformation method shows the button label as written rather than in all
        // caps.
        btnGetRegistration.setTransformationMethod(null);
        connectivity = new DeviceInfo(getApplicationContext());
        MyApplication.getInstance().trackScreen(getString(R.string.screen_student_code));
        loadingDialog = new ProgressDialogFragment();
        btnGetRegistration.setOnClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(Color.parseColor("#E6000000"));
        }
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

        try {
            // The keyboard is hidden before validation so that it does not cover the field error
            // or the snackbar. getCurrentFocus returns null when nothing has focus; the inner
            // catch logs that case so validation still runs.
            InputMethodManager inputManager = (InputMethodManager)
                    getApplicationContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);

            try {
                inputManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), 0);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }catch (NullPointerException ex){
            ex.printStackTrace();
        }

            // A blank or whitespace-only code marks the field with an error and sends no request.
            if (edtRegistrationId.getText().toString().trim().length() <= 0) {
                edtRegistrationId.setError("Please enter registration code");
            } else {
                if (connectivity.isNetworkConnected()) {
                    // The code is read and trimmed again here and handed to a new presenter, with
                    // this activity as its callback.
                    new HelpPresenter(this).fetchRegistration(edtRegistrationId.getText().toString().trim());

                } else {
                    CommonUtils.showSnackbar(coFetchRegistration, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                }
            }

    }

    @Override
    public void onProfileLoaded(StudentProfileResponse response) {
        // A non-null student id marks the code as found.
        if (response != null && response.getStudentRegistrationInfo().getStdId() != null) {
            // Only a student whose registration status is false goes on. finish() removes this
            // screen, so going back from registration does not return to code entry.
            if(!response.getStudentRegistrationInfo().isRegistrationStatus()) {
                Intent registrationIntent = new Intent(getApplicationContext(), StudentRegistrationActivity.class);
                registrationIntent.putExtra("Registration", response);
                startActivity(registrationIntent);
                finish();
            }
            else{
                // An already registered student gets a long snackbar and stays on this screen.
                CommonUtils.showSnackbar(coFetchRegistration, getString(R.string.error_already_register), Snackbar.LENGTH_LONG);
            }
        } else {
            CommonUtils.showSnackbar(coFetchRegistration, getString(R.string.error_student_registration), Snackbar.LENGTH_SHORT);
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
    public void onClick(View view) {
        // Only the get-registration button is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_get_registration:
                fetchRegistration();
                break;
        }
    }
}
