/*
 * Binds GetUsernameAndPasswordActivity's four view fields by id and nulls them on unbind. Fields
 * are written directly, so in the activity they must stay non-private and keep these types.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class GetUsernameAndPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private GetUsernameAndPasswordActivity boundActivity;

  public GetUsernameAndPasswordActivity_ViewBinding(GetUsernameAndPasswordActivity boundActivity,
      View view) {
    this.boundActivity = boundActivity;

    // Each lookup throws, naming the quoted field, if activity_get_username_and_password lacks the
    // id or the view has another class.
    boundActivity.btnSubmitForgotPassword = Utils.findRequiredViewAsType(view, R.id.btn_submit_forgot_password, "field 'btnSubmitForgotPassword'", Button.class);
    boundActivity.tblForget = Utils.findRequiredViewAsType(view, R.id.tblForget, "field 'tblForget'", Toolbar.class);
    boundActivity.edtMobileNo = Utils.findRequiredViewAsType(view, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
    boundActivity.edtEmailAddress = Utils.findRequiredViewAsType(view, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    GetUsernameAndPasswordActivity boundActivity = this.boundActivity;
    // Unbinding twice throws rather than doing nothing.
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    boundActivity.btnSubmitForgotPassword = null;
    boundActivity.tblForget = null;
    boundActivity.edtMobileNo = null;
    boundActivity.edtEmailAddress = null;
  }
}
