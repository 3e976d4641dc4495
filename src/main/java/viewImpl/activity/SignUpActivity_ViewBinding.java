/*
 * Connects SignUpActivity's view fields to its inflated layout. The constructor looks up each view
 * by id in the source view, checks its type and assigns it to the matching field on the activity.
 * unbind nulls the same fields and may be called only once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * Each lookup is "required": a view missing from the layout or of another type fails here, and
   * the string names the field for that failure message.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    target.ivSignUpLogo = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_logo, "field 'ivSignUpLogo'", ImageView.class);
    target.lrSignUp = Utils.findRequiredViewAsType(source, R.id.rl_sign_up, "field 'lrSignUp'", RelativeLayout.class);
    target.rbgSignUpUserSelection = Utils.findRequiredViewAsType(source, R.id.rbg_sign_up_user_selection, "field 'rbgSignUpUserSelection'", RadioGroup.class);
    target.btnProceedSignUp = Utils.findRequiredViewAsType(source, R.id.btn_proceed_sign_up, "field 'btnProceedSignUp'", Button.class);
    target.ivSignUpUserImage = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_user_image, "field 'ivSignUpUserImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSignUpLogo = null;
    target.lrSignUp = null;
    target.rbgSignUpUserSelection = null;
    target.btnProceedSignUp = null;
    target.ivSignUpUserImage = null;
  }
}
