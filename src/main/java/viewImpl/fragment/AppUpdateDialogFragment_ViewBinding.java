/*
 * Binds AppUpdateDialogFragment's update and dismiss text views from the inflated layout;
 * findRequiredViewAsType fails on a missing id or wrong type. unbind nulls both fields and the
 * target, so a second call throws.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class AppUpdateDialogFragment_ViewBinding implements Unbinder {
  private AppUpdateDialogFragment target;

  public AppUpdateDialogFragment_ViewBinding(AppUpdateDialogFragment target, View source) {
    this.target = target;

    target.tvUpdateApp = Utils.findRequiredViewAsType(source, R.id.tv_update_app, "field 'tvUpdateApp'", TextView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
  }

  @Override
  public void unbind() {
    AppUpdateDialogFragment target = this.target;
    // The target is nulled on the first unbind, so this detects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to its views.
    target.tvUpdateApp = null;
    target.tvDismiss = null;
  }
}
