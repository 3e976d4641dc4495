/*
 * Runs the change-password screen for the user whose login data arrives in the launching intent.
 * onCreate binds the views, reads that login data and caches the user id, then routes button
 * clicks to attemptChangePassword. attemptChangePassword hides the keyboard, checks the three
 * fields in a fixed order, checks the network, and then hands the id and both passwords to the
 * presenter, which is built with this activity as its view. The progress and onPasswordChanged
 * callbacks report the outcome, and a successful change sends the user back to LoginActivity.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import app.network.ComplaintPresenter;
import app.registration.StudentSearchView;
import model.CommonUtils;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;

import viewImpl.activity.LoginActivity;
import viewImpl.activity.MyApplication;

public class ChangePasswordFragment extends AppCompatActivity implements View.OnClickListener, StudentSearchView {
    @BindView(R.id.btn_change_password)
    Button btnChangePassword;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    /**
     * Created in onCreate and asked for connectivity just before each request is sent.
     */
    private DeviceInfo networkChecker;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_current_password)
    EditText edtCurrentPassword;
    /**
     * Login data read from the extras key "BUNDLE_LOGIN_RESPONSE"; it supplies userId and the
     * first-login flag used by up navigation.
     */
    FacultyData loginResponse;
    private ProgressDialogFragment progressDialog;
    private ComplaintPresenter presenter;
    /**
     * Id of the logged-in user, taken from the login data's user info in onCreate and sent with
     * every change request.
     */
    private int userId;

    /**
     * Validation is an else-if chain, so only the first failing rule shows a message. For example,
     * current "abc" and new "abc12" fail the length rule (5 < 6), and the new-password field gets
     * focus.
     */
    public void attemptChangePassword() {
        String strCurrentPassword = edtCurrentPassword.getText().toString().trim();
        String strNewPassword = edtNewPassword.getText().toString().trim();
        String strConformPassword = edtConfirmPassword.getText().toString().trim();
        // view and cancel record which field gets focus once a rule fails.
        View view = null;
        boolean cancel = false;
// Hide Keyboard
        try {
            if (this.getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) this.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (strCurrentPassword.isEmpty()) {
            CommonUtils.showSnackbar(llChangePassword, getString(R.string.error_current_password), -1);
            view = edtCurrentPassword;
            cancel = true;
        } else if (strNewPassword.isEmpty()) {
            CommonUtils.showSnackbar(llChangePassword, getString(R.string.error_new_password), -1);
            view = edtNewPassword;
            cancel = true;
        } else if (strConformPassword.isEmpty()) {
            CommonUtils.showSnackbar(llChangePassword, getString(R.string.error_conform_password), -1);
            view = edtConfirmPassword;
            cancel = true;
        } else if (strNewPassword.length() < 6) {
            CommonUtils.showSnackbar(llChangePassword, getString(R.string.error_password_limit), -1);
            view = edtNewPassword;
            cancel = true;
        } else if (strNewPassword.equals(strCurrentPassword)) {
            CommonUtils.showSnackbar(llChangePassword, getString(R.string.error_change_current_with_newPassword), -1);
            edtNewPassword.setText("");
            edtConfirmPassword.setText("");
            view = edtNewPassword;
            cancel = true;
        } else if (!strNewPassword.equals(strConformPassword)) {
            CommonUtils.showSnackbar(llChangePassword, getString(R.string.error_same_conform_newPassword), -1);
        } else {
            // Returning here means no request is made while offline.
            if (!networkChecker.isNetworkConnected()) {
                CommonUtils.showSnackbar(llChangePassword, getString(R.string.error_internet), -1);
                return;
            }
            // Only the trimmed current and new passwords are sent; the confirmation was only
            // needed for the check above.
            presenter.submitComplaint(userId, strCurrentPassword, strNewPassword);
        }
        // view is set in every branch that sets cancel, so it is non-null here.
        if (cancel) {
            view.requestFocus();

        }
    }

    @Override
    public void onPasswordChanged(BaseResponse baseResponse) {
        Snackbar.make(llChangePassword, baseResponse.getMessage(), Snackbar.LENGTH_INDEFINITE);
        Toast.makeText(getApplicationContext(), baseResponse.getMessage(), Toast.LENGTH_LONG).show();
        if (baseResponse.isError()) {
            return;
        }
        startActivity(new Intent(ChangePasswordFragment.this, LoginActivity.class));
        finish();
        finishAffinity();
    }

    @Override
    public void hideProgress() {
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception exception) {

        }
    }

    @Override
    public void showProgress() {
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception exception) {

        }
        if (progressDialog != null)
            progressDialog.show(getSupportFragmentManager(), "show");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_password:
                attemptChangePassword();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_change_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Context context = getApplicationContext();
        networkChecker = new DeviceInfo(context);
        progressDialog = new ProgressDialogFragment();
        presenter = new ComplaintPresenter(this);
        // Removes the button's text transformation so its label shows as written.
        btnChangePassword.setTransformationMethod(null);
        btnChangePassword.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        loginResponse = (FacultyData) extras.getSerializable("BUNDLE_LOGIN_RESPONSE");
        MyApplication.getInstance().trackScreen(getString(R.string.title_change_password));
        getSupportActionBar().setTitle(getString(R.string.title_change_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // All three fields get the default typeface; the password transformation then masks what
        // is typed in the fields it is set on.
        edtCurrentPassword.setTypeface(Typeface.DEFAULT);
        edtNewPassword.setTypeface(Typeface.DEFAULT);
        edtConfirmPassword.setTypeface(Typeface.DEFAULT);
        edtConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        edtNewPassword.setTransformationMethod(new PasswordTransformationMethod());
        edtConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        userId = loginResponse.getUserInfo().getUaId();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!loginResponse.getUserInfo().isFirstLog()) {
                finish();
            } else {
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
