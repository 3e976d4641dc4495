/*
 * Lets a signed-in user confirm their password before going on to mark entry. onCreate reads the
 * login response from the intent extras and keeps its user info, and verifyPassword sends the
 * school id, the stored registration id and the typed password to a ChatBridge presenter. The
 * OrderView callbacks then drive the screen: showLoading and onFinish toggle one shared progress
 * dialog, and onVerified either opens SelectDataForMArkEntryActivity with the same extras or shows
 * a failure message. Most OrderView callbacks are empty here, since this screen only handles
 * loading, verification and removal.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.melmetra.queenmary.R;

import java.util.List;

import app.presenter2.ChatBridge;
import model.CommonUtils;
import model.value.AcademicSetup;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.ExamItem;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.StudentResult;
import model.value.UserSession;
import model.value.VerifiedUser;
import presenter.MarkEntryPresenter;
import view.callback.OrderView;
import app.dialog.DialogCallback;

public class OTPVerificationActivity extends AppCompatActivity implements OrderView {
    @BindView(R.id.ll_verify_otp)
    LinearLayout llVerifyOtp;
    @BindView(R.id.pinView)
    PinView pinView;
    @BindView(R.id.tv_verify_msg)
    TextView tvVerifyMsg;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Bundle extrasBundle;
    private ProgressDialogFragment progressDialog;
    private DeviceInfo networkChecker;
    private MarkEntryPresenter presenter;
    private SharedPreferences otpPrefs, userPrefs;
    private UserSession student;
    private FacultyData loginResponse;

    @Override
    public void showLoading() {
        // Any dialog still on screen is dismissed first so the show below always starts fresh. An
        // exception thrown while dismissing is printed and ignored, so the show still runs.
        try {
            if (progressDialog!=null)
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(progressDialog != null)
            progressDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onFinish() {
        if(progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Shows the same message, colour and 60x60 icon as the failed branch of onVerified. The
     * response itself is not read.
     */
    @Override
    public void onRemoved(BaseResponse response) {
        tvVerifyMsg.setVisibility(View.VISIBLE);
        tvVerifyMsg.setText(getResources().getString(R.string.title_verify_fail));
        tvVerifyMsg.setTextColor(getResources().getColor(R.color.color_error));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_verify_fail);
        // setCompoundDrawables draws a drawable at its own bounds, so the icon must be given a
        // size here or it would not appear.
        drawable.setBounds(0,0,60,60);
        tvVerifyMsg.setCompoundDrawables(drawable,null,null,null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        ButterKnife.bind(this);
        MyApplication.getInstance().trackScreen("OTP Verification Screen");
        // set toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_otp_verification));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes straight to AppCompatActivity's back handling; this class does not override
                // onBackPressed.
                OTPVerificationActivity.super.onBackPressed();
            }
        });

        progressDialog = new ProgressDialogFragment();
        networkChecker=new DeviceInfo(this);
        presenter = new ChatBridge(this);
        otpPrefs=getSharedPreferences("OTP",MODE_PRIVATE);
        userPrefs=getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);
        extrasBundle = getIntent().getExtras();
        if (extrasBundle != null) {
            // The extras are optional. If they are missing, or the login response has no user
            // info, student stays null and verifyPassword quietly sends nothing.
            loginResponse = (FacultyData) extrasBundle.get("BUNDLE_LOGIN_RESPONSE");
            if (loginResponse != null && loginResponse.getUserInfo() != null)
                student = loginResponse.getUserInfo();
        }
    }

    /**
     * These OrderView callbacks are empty by design; none of them changes this screen.
     */
    @Override
    public void onAcademicSetupLoaded(AcademicSetup error) {

    }

    @Override
    public void onAcademicSetupChanged(AcademicSetup error) {

    }

    @Override
    public void onAcademicSetupSaved(AcademicSetup error) {

    }

    @Override
    public void onAcademicSetupUpdated(AcademicSetup error) {

    }

    @Override
    public void onResultsLoaded(List<StudentResult> studentResults) {

    }

    @Override
    public void onResponse(BaseResponse response) {

    }

    @Override
    public void onSaved(BaseResponse response) {

    }

    @Override
    public void onDeleted(BaseResponse response) {

    }

    @Override
    public void onExamItemsLoaded(List<ExamItem> examTypes) {

    }


    public void generateOTP(View view) {
        // Only reveals the verification layout. No request is made here.
        llVerifyOtp.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing for an empty password or a null student. With no network it shows a
     * dismiss-only dialog instead of calling the presenter.
     */
    public void verifyPassword(View view) {
        String pass=edtPassword.getText().toString();
        if(pass.length()>0){
            if (networkChecker.isNetworkConnected()) {
                if (student != null)
                    presenter.verifyPassword(String.valueOf(student.getSchoolId()),String.valueOf(userPrefs.getInt("SP_REG_ID",0)),pass);
            } else {
                CommonUtils.showNoInternetDialog(OTPVerificationActivity.this,
                        getString(R.string.no_internet_connection_title),
                        getString(R.string.no_internet_connection_message), true,
                        new DialogCallback() {
                            @Override
                            public void onDialog(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
            }
        }
    }

    @Override
    public void onVerified(VerifiedUser verifiedUser) {
        if(verifiedUser.isVerified()){
            tvVerifyMsg.setVisibility(View.VISIBLE);
            tvVerifyMsg.setText(getResources().getString(R.string.title_verify_success));
            tvVerifyMsg.setTextColor(getResources().getColor(R.color.color_green));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_verify_success);
            drawable.setBounds(0,0,60,60);
            tvVerifyMsg.setCompoundDrawables(drawable,null,null,null);
            // The original extras bundle, including the login response, is passed on unchanged.
            // finish() removes this screen, so pressing back from the next one does not come back
            // here.
            Intent intent = new Intent(this, SelectDataForMArkEntryActivity.class);
            intent.putExtras(extrasBundle);
            startActivity(intent);
            finish();
        }else{
            // Same message, colour and icon as onRemoved, so both failure paths look the same to
            // the user.
            tvVerifyMsg.setVisibility(View.VISIBLE);
            tvVerifyMsg.setText(getResources().getString(R.string.title_verify_fail));
            tvVerifyMsg.setTextColor(getResources().getColor(R.color.color_error));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_verify_fail);
            drawable.setBounds(0,0,60,60);
            tvVerifyMsg.setCompoundDrawables(drawable,null,null,null);
        }
    }
}
