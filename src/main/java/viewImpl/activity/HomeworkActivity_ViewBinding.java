package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.queenmary.R;

public class HomeworkActivity_ViewBinding implements Unbinder {
  private HomeworkActivity boundActivity;

  public HomeworkActivity_ViewBinding(HomeworkActivity boundActivity, View view) {
    this.boundActivity = boundActivity;

    boundActivity.tblCommonFragment = Utils.d(view, R.id.tbl_common_fragment, "field 'tblCommonFragment'", Toolbar.class);
    boundActivity.tlCommonFragment = Utils.d(view, R.id.tl_common_fragment, "field 'tlCommonFragment'", TabLayout.class);
    boundActivity.vpCommonFragment = Utils.d(view, R.id.vp_common_fragment, "field 'vpCommonFragment'", ViewPager.class);
  }
}
