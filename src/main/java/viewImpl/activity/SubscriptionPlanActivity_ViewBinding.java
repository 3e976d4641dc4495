/*
 * Links SubscriptionPlanActivity to its layout: the constructor finds each view in the source view
 * by id, checks its type, and stores it in the matching package-private field of the activity.
 * unbind clears all eight fields and the target reference, so a second call fails.
 */
package viewImpl.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SubscriptionPlanActivity_ViewBinding implements Unbinder {
  private SubscriptionPlanActivity target;

  public SubscriptionPlanActivity_ViewBinding(SubscriptionPlanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.payment_web_view, "field 'webView'", WebView.class);
    target.rrTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'rrTop'", RelativeLayout.class);
    target.rvPlanList = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlanList'", RecyclerView.class);
    target.etNumberOfStudent = Utils.findRequiredViewAsType(source, R.id.et_number_of_student, "field 'etNumberOfStudent'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llSubscriptionPlan = Utils.findRequiredViewAsType(source, R.id.ll_subscription_plan, "field 'llSubscriptionPlan'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SubscriptionPlanActivity target = this.target;
    // The target is nulled first, so every later call to unbind reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rrTop = null;
    target.rvPlanList = null;
    target.etNumberOfStudent = null;
    target.btnNext = null;
    target.tvAmount = null;
    target.llSubscriptionPlan = null;
    target.progressBar = null;
  }
}
