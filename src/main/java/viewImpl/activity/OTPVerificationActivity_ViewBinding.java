/*
 * Connects OTPVerificationActivity's annotated fields to the views in its inflated layout and
 * later releases them. The constructor assigns each field by id, and unbind clears them; unbind
 * can run only once per binding.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.melmetra.queenmary.R;

public class OTPVerificationActivity_ViewBinding implements Unbinder {
  private OTPVerificationActivity target;

  public OTPVerificationActivity_ViewBinding(OTPVerificationActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type, or it throws. The quoted field name is used
    // in that error message.
    target.llVerifyOtp = Utils.findRequiredViewAsType(source, R.id.ll_verify_otp, "field 'llVerifyOtp'", LinearLayout.class);
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinView.class);
    target.tvVerifyMsg = Utils.findRequiredViewAsType(source, R.id.tv_verify_msg, "field 'tvVerifyMsg'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OTPVerificationActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVerifyOtp = null;
    target.pinView = null;
    target.tvVerifyMsg = null;
    target.edtPassword = null;
    target.toolbar = null;
  }
}
