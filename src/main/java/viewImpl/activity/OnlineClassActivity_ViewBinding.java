/*
 * Connects OnlineClassActivity's toolbar, tab layout, pager and error image fields to their views
 * by id. unbind clears them again and can run only once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.queenmary.R;

public class OnlineClassActivity_ViewBinding implements Unbinder {
  private OnlineClassActivity target;

  public OnlineClassActivity_ViewBinding(OnlineClassActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup throw, naming the quoted field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_master, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager_master, "field 'viewPager'", ViewPager.class);
    target.ivServiceError = Utils.findRequiredViewAsType(source, R.id.iv_service_error, "field 'ivServiceError'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnlineClassActivity target = this.target;
    // target is cleared first, so a repeated unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivServiceError = null;
  }
}
