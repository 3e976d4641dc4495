/*
 * Screen that takes either a mobile number or an e-mail address, validates what was given and,
 * when online, sends both fields to a UserBridge presenter that was given this activity as its
 * AddressView. Two text watchers set up in onCreate clear the other field whenever one of them is
 * typed into. A tap on submit runs validateAndSubmit, which checks the network first, then the
 * input, and shows an alert for the first problem found. The AddressView methods show the
 * presenter's message in an alert, and onAddressDeleted also leaves the screen once that alert is
 * dismissed.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.presenter2.UserBridge;
import model.CommonUtils;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.ProgressDialogFragment;
import presenter.UserPresenter;
import view.callback.AddressView;
import app.dialog.DialogCallback;

public class GetUsernameAndPasswordActivity extends AppCompatActivity implements View.OnClickListener,AddressView {
    @BindView(R.id.btn_submit_forgot_password)
    Button btnSubmitForgotPassword;
    @BindView(R.id.tblForget)
    Toolbar tblForget;
    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNo;
    @BindView(R.id.edt_email_address)
    EditText edtEmailAddress;

    private DeviceInfo connectivityHelper;
    /**
     * Declared as UserPresenter, the type whose sendCredentials is called on submit; onCreate
     * assigns a UserBridge.
     */
    private UserPresenter presenter;
    /**
     * One instance, created in onCreate and reused by every showProgress and onFinish call.
     */
    private ProgressDialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_username_and_password);
        ButterKnife.bind(this);
        connectivityHelper = new DeviceInfo(getApplicationContext());
        setSupportActionBar(tblForget);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_get_usrname_password));
        progressDialog = new ProgressDialogFragment();
        presenter = new UserBridge(this);
        MyApplication.getInstance().trackScreen(getString(R.string.screen_forgot_password));

        // On API 21 and later the system bar background flag must be set and the translucent flag
        // cleared for the status bar colour to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#E6000000"));
        }

        btnSubmitForgotPassword.setOnClickListener(this);
        // Clears the text transformation, such as all-caps, so the label shows as written.
        btnSubmitForgotPassword.setTransformationMethod(null);

        // Mobile number and e-mail address are mutually exclusive: typing in one clears the other
        edtMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the address fires the address watcher with empty text, and its
                // s.length() > 0 check stops the two watchers from clearing each other back;
                // checking the other field first avoids a needless setText.
                if (s.length() > 0 && edtEmailAddress.getText().toString().length() > 0) {
                    edtEmailAddress.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtEmailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the watcher above: typing an address clears a filled mobile number.
                if (s.length() > 0 && edtMobileNo.getText().toString().length() > 0) {
                    edtMobileNo.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void validateAndSubmit() {
        // Neither value is trimmed, so spaces count toward the length check and the pattern.
        String mobileNo = edtMobileNo.getText().toString();
        String emailAddress = edtEmailAddress.getText().toString();

        // Letters, digits and + _ . - on both sides of a single @; no dot is required after the @,
        // so a form like x@y passes, while any space fails.
        Matcher matcher = Pattern.compile("^[a-zA-Z0-9+_.-]+@[a-zA-Z0-9.-]+$").matcher(emailAddress);
        
        // The network is checked before the input, so an offline device sees the no-internet
        // dialog even when both fields are empty.
        if (!connectivityHelper.isNetworkConnected()) {
            CommonUtils.showNoInternetDialog(GetUsernameAndPasswordActivity.this,
                    getString(R.string.no_internet_connection_title),
                    getString(R.string.no_internet_connection_message),
                    true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog alertDialog) {
                            alertDialog.dismiss();
                        }
                    });
        } else if (mobileNo.length() != 10 && !(emailAddress.length() > 0 && matcher.matches())) {
            String errMessage;
            DialogCallback callback;
            // A partly typed number gets the mobile-number message; with the number empty the
            // message asks for an address, which also covers both fields being empty.
            if (mobileNo.length() > 0) {
                errMessage = getString(R.string.enter_valid_mobile_no);
                callback = new DialogCallback() {
                    @Override
                    public void onDialog(Dialog alertDialog) {
                        alertDialog.dismiss();
                    }
                };
            } else {
                errMessage = getString(R.string.enter_valid_email_address);
                callback = new DialogCallback() {
                    @Override
                    public void onDialog(Dialog alertDialog) {
                        alertDialog.dismiss();
                    }
                };
            }
            CommonUtils.showAlertDialog(GetUsernameAndPasswordActivity.this,
                    "", errMessage, true, callback);
        } else {
            // Both fields are passed as typed; after the watchers one of them is usually empty.
            presenter.sendCredentials(mobileNo, emailAddress);
        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void showProgress() {
        // Exceptions from dismiss are only logged, and the dialog is shown afterwards regardless.
        try {
            if (progressDialog != null) progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same instance is shown each time under the tag "show".
        progressDialog.show(getSupportFragmentManager(), "show");
    }

    @Override
    public void onAddressDeleted(BaseResponse response) {
        // The reply's isError() is passed through to the dialog; the validation alerts above pass
        // true in that place.
        CommonUtils.showAlertDialog(GetUsernameAndPasswordActivity.this,
                "", response.getMessage(), response.isError(),
                new DialogCallback() {
                    @Override
                    public void onDialog(Dialog alertDialog) {
                        alertDialog.dismiss();
                        // After a result this screen is left. onAddressSaved only dismisses the
                        // dialog and stays.
                        onBackPressed();
                    }
                });
    }

    @Override
    public void onAddressSaved(BaseResponse result) {
        CommonUtils.showAlertDialog(GetUsernameAndPasswordActivity.this,
                "", result.getMessage(), result.isError(),
                new DialogCallback() {
                    @Override
                    public void onDialog(Dialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is registered with this listener.
        switch (view.getId()) {
            case R.id.btn_submit_forgot_password:
                validateAndSubmit();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes this screen; super still runs and its result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
