/*
 * Screen that asks for an e-mail address and a user type, checks the address against a pattern
 * and, when the device is online, hands both to a ReportPresenter that was given this activity as
 * its AccountView. onCreate binds the views, sets up the toolbar and status bar, and fills the
 * user-type spinner from an ordered label-to-code map. A tap on the submit button runs
 * submitForgotPassword. The AccountView methods show or dismiss one shared progress dialog, show a
 * reply message, or offer a way back to the login screen.
 */
package viewImpl.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.presenter2.ReportPresenter;
import model.CommonUtils;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.ProgressDialogFragment;
import view.callback.AccountView;

public class ForgotPasswordActivity extends AppCompatActivity implements AccountView, View.OnClickListener {
    @BindView(R.id.rl_forget_password)
    RelativeLayout rlForgetPassword;
    @BindView(R.id.edt_email_address)
    EditText edtEmailAddress;
    @BindView(R.id.btn_submit_forgot_password)
    Button btnSubmitForgotPassword;
    @BindView(R.id.tblForget)
    Toolbar tblForget;
    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNo;
    @BindView(R.id.spi_ua_type)
    Spinner spiUaType;

    /**
     * Consulted only after the address passes the pattern, so an offline device sees the
     * connection error only for a valid address.
     */
    private DeviceInfo connectivityHelper;
    private ReportPresenter presenter;
    /**
     * One instance is created in onCreate and reused by every showProgress and onFinish call.
     */
    private ProgressDialogFragment progressDialog;
    /**
     * Insertion order keeps the spinner entries in the order they are put; the selected label is
     * looked up here again on submit.
     */
    private LinkedHashMap<String, Integer> userTypeCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must run after setContentView so the bound ids are found in this layout; every BindView
        // field is null before this call.
        ButterKnife.bind(this);
        connectivityHelper = new DeviceInfo(getApplicationContext());
        setSupportActionBar(tblForget);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_forgot_password));
        progressDialog = new ProgressDialogFragment();
        presenter = new ReportPresenter(this);
        MyApplication.getInstance().trackScreen(getString(R.string.screen_forgot_password));

        // On API 21 and later the window must draw the system bar backgrounds, and the translucent
        // flag must be cleared, for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#E6000000"));
        }

        btnSubmitForgotPassword.setOnClickListener(this);
        // Clears the text transformation, such as all-caps, so the label shows as written.
        btnSubmitForgotPassword.setTransformationMethod(null);

        // Spinner label -> user type code sent with the request
        userTypeCodes = new LinkedHashMap<>();
        userTypeCodes.put("Faculty", 2);
        userTypeCodes.put("Parent", 3);

        // The spinner lists the map's keys in order, here Faculty then Parent.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.style_listview, new ArrayList<>(userTypeCodes.keySet()));
        spiUaType.setAdapter(adapter);
    }

    public void submitForgotPassword() {
        try {
            // Hides the soft keyboard before validating; with no focused view there is no window
            // token, so the step is skipped.
            if (getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        String strEmailAddress = edtEmailAddress.getText().toString().trim();

        // The selected label is mapped back to its code: choosing Parent gives 3, choosing Faculty
        // gives 2.
        int UA_TYPE = userTypeCodes.get(spiUaType.getSelectedItem());


        // matches() needs the whole trimmed string to fit: the part before @ must start and end
        // with a word character or hyphen at the start, one or more dot-ended labels must follow
        // the @, and the last label needs at least two letters, so a local part ending in a dot or
        // a one-letter final label fails.
        Matcher matcher = Pattern.compile("([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})").matcher(strEmailAddress);

        // An empty address, or one that fails the pattern, shows the error.
        if (!matcher.matches()) {
            CommonUtils.showSnackbar(rlForgetPassword, getString(R.string.error_invalid_email), Snackbar.LENGTH_SHORT);
            edtEmailAddress.requestFocus();
            // Puts the cursor at the end of the trimmed text; the trimmed string is never longer
            // than the field's text, so the index stays in range.
            edtEmailAddress.setSelection(strEmailAddress.length());
        } else {
            if (connectivityHelper.isNetworkConnected()) {
                // The trimmed address and the numeric user type go to the presenter; nothing is
                // sent when the pattern or the network check fails.
                presenter.fetchRecords(strEmailAddress, UA_TYPE);
            } else {
                CommonUtils.showSnackbar(rlForgetPassword, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void showProgress() {
        // Exceptions from dismiss are only logged, so the dialog is still shown afterwards.
        try {
            if (progressDialog != null) progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same instance is shown every time under the tag "show"; dismissing it first, above,
        // lets that one instance be shown again.
        DialogFragment dialogFragment = progressDialog;
        if (dialogFragment != null) {
            dialogFragment.show(getSupportFragmentManager(), "show");
        }
    }

    @Override
    public void onAccountResponse(BaseResponse response) {
        // The reply stays on this screen as a short snackbar, so the user can edit and submit
        // again.
        CommonUtils.showSnackbar(rlForgetPassword, response.getMessage(), Snackbar.LENGTH_SHORT);

    }

    public void showErrorSnackbar(String mb) {
        // Stays until its OK action is tapped, which dismisses it, opens LoginActivity and
        // finishes this screen so Back does not return here.
        Snackbar snackbar = Snackbar.make(rlForgetPassword, mb, Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.RED);
        snackbar.setAction(getString(R.string.text_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
                finish();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener, so any other id falls through
        // with no action.
        switch (v.getId()) {
            case R.id.btn_submit_forgot_password:
                submitForgotPassword();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAccountSaved(BaseResponse error) {
        // A saved request leads back to login. Error replies (onAccountResponse) only show a short
        // snackbar.
        showErrorSnackbar(error.getMessage());
    }
}
