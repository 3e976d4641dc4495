/*
 * Binds AdminDashboardFragment's subscription message text and buy button from the inflated
 * layout; findRequiredViewAsType fails if either id is missing or has another type. unbind nulls
 * both fields and the stored target, so a second unbind throws.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class AdminDashboardFragment_ViewBinding implements Unbinder {
  private AdminDashboardFragment target;

  public AdminDashboardFragment_ViewBinding(AdminDashboardFragment target, View source) {
    this.target = target;

    target.tvSubMessage = Utils.findRequiredViewAsType(source, R.id.tv_sub_days_msg, "field 'tvSubMessage'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
  }

  @Override
  public void unbind() {
    AdminDashboardFragment target = this.target;
    // The target is cleared on the first call, which makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubMessage = null;
    target.btnBuy = null;
  }
}
