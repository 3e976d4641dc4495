/*
 * Binds HomeworkActivity's toolbar, tab layout and view pager by id and nulls them on unbind.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.queenmary.R;

public class HomeworkActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private HomeworkActivity boundActivity;

  public HomeworkActivity_ViewBinding(HomeworkActivity boundActivity, View view) {
    this.boundActivity = boundActivity;

    // Each lookup throws, naming the quoted field, if activity_attendance lacks the id or the view
    // has another class.
    boundActivity.tblCommonFragment = Utils.findRequiredViewAsType(view, R.id.tbl_common_fragment, "field 'tblCommonFragment'", Toolbar.class);
    boundActivity.tlCommonFragment = Utils.findRequiredViewAsType(view, R.id.tl_common_fragment, "field 'tlCommonFragment'", TabLayout.class);
    boundActivity.vpCommonFragment = Utils.findRequiredViewAsType(view, R.id.vp_common_fragment, "field 'vpCommonFragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeworkActivity boundActivity = this.boundActivity;
    // A second unbind throws rather than doing nothing.
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    boundActivity.tblCommonFragment = null;
    boundActivity.tlCommonFragment = null;
    boundActivity.vpCommonFragment = null;
  }
}
