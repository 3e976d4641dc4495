package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity boundActivity;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity boundActivity, View view) {
    this.boundActivity = boundActivity;

    boundActivity.rlForgetPassword = Utils.d(view, R.id.rl_forget_password, "field 'rlForgetPassword'", RelativeLayout.class);
    boundActivity.edtEmailAddress = Utils.d(view, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
    boundActivity.btnSubmitForgotPassword = Utils.d(view, R.id.btn_submit_forgot_password, "field 'btnSubmitForgotPassword'", Button.class);
    boundActivity.tblForget = Utils.d(view, R.id.tblForget, "field 'tblForget'", Toolbar.class);
    boundActivity.edtMobileNo = Utils.d(view, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
    boundActivity.spiUaType = Utils.d(view, R.id.spi_ua_type, "field 'spiUaType'", Spinner.class);
  }
}
