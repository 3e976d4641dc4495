/*
 * Connects HomeInfoFragment's six view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each view by id with findRequiredViewAsType and assigns it to
 * the matching field. unbind() nulls those fields and drops its reference to the fragment, so it
 * can run only once per binding.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HomeInfoFragment_ViewBinding implements Unbinder {
  private HomeInfoFragment target;

  /**
   * Each lookup names its field in the string argument, which is used in the error raised if the
   * view is missing or of another type.
   */
  public HomeInfoFragment_ViewBinding(HomeInfoFragment target, View source) {
    this.target = target;

    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvHomeSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_home_school_name, "field 'tvHomeSchoolName'", TextView.class);
    target.ivHomeLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_logo, "field 'ivHomeLogo'", ImageView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.rlHomeFragment = Utils.findRequiredViewAsType(source, R.id.rl_home_fragment, "field 'rlHomeFragment'", RelativeLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.ll_fragment_holder, "field 'fragmentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeInfoFragment target = this.target;
    // A second call finds target already null and throws, since the bindings were cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeName = null;
    target.tvHomeSchoolName = null;
    target.ivHomeLogo = null;
    target.calendarView = null;
    target.rlHomeFragment = null;
    target.fragmentContainer = null;
  }
}
