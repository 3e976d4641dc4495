/*
 * Binds ForgotPasswordActivity's six view fields to their views by id when ButterKnife.bind runs,
 * and clears them again on unbind. Fields are written directly, so in the activity they must stay
 * non-private and keep the types given here.
 */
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
  /**
   * Held from the constructor until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private ForgotPasswordActivity boundActivity;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity boundActivity, View view) {
    this.boundActivity = boundActivity;

    // Each lookup throws, naming the quoted field, if the layout lacks the id or the view has
    // another class, so activity_forget_password must hold all six ids.
    boundActivity.rlForgetPassword = Utils.findRequiredViewAsType(view, R.id.rl_forget_password, "field 'rlForgetPassword'", RelativeLayout.class);
    boundActivity.edtEmailAddress = Utils.findRequiredViewAsType(view, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
    boundActivity.btnSubmitForgotPassword = Utils.findRequiredViewAsType(view, R.id.btn_submit_forgot_password, "field 'btnSubmitForgotPassword'", Button.class);
    boundActivity.tblForget = Utils.findRequiredViewAsType(view, R.id.tblForget, "field 'tblForget'", Toolbar.class);
    boundActivity.edtMobileNo = Utils.findRequiredViewAsType(view, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
    boundActivity.spiUaType = Utils.findRequiredViewAsType(view, R.id.spi_ua_type, "field 'spiUaType'", Spinner.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity boundActivity = this.boundActivity;
    // A second unbind throws instead of silently doing nothing.
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.boundActivity = null;

    boundActivity.rlForgetPassword = null;
    boundActivity.edtEmailAddress = null;
    boundActivity.btnSubmitForgotPassword = null;
    boundActivity.tblForget = null;
    boundActivity.edtMobileNo = null;
    boundActivity.spiUaType = null;
  }
}
