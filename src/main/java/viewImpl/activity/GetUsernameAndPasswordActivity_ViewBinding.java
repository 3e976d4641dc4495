package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class GetUsernameAndPasswordActivity_ViewBinding implements Unbinder {
  private GetUsernameAndPasswordActivity boundActivity;

  public GetUsernameAndPasswordActivity_ViewBinding(GetUsernameAndPasswordActivity boundActivity,
      View view) {
    this.boundActivity = boundActivity;

    boundActivity.btnSubmitForgotPassword = Utils.d(view, R.id.btn_submit_forgot_password, "field 'btnSubmitForgotPassword'", Button.class);
    boundActivity.tblForget = Utils.d(view, R.id.tblForget, "field 'tblForget'", Toolbar.class);
    boundActivity.edtMobileNo = Utils.d(view, R.id.edt_mobile_no, "field 'edtMobileNo'", EditText.class);
    boundActivity.edtEmailAddress = Utils.d(view, R.id.edt_email_address, "field 'edtEmailAddress'", EditText.class);
  }
}
