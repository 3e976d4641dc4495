package viewImpl.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

/**
 * Assigns HomeActivity's drawer, toolbar, navigation view and six menu LinearLayouts. Each id must
 * exist in HomeActivity's layout, and each field must stay non-private so this class can write it.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity boundActivity;

  public HomeActivity_ViewBinding(HomeActivity boundActivity, View view) {
    this.boundActivity = boundActivity;

    boundActivity.drawerLayout = Utils.d(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    boundActivity.tblHome = Utils.d(view, R.id.tblHome, "field 'tblHome'", Toolbar.class);
    boundActivity.nvMain = Utils.d(view, R.id.nvMain, "field 'nvMain'", NavigationView.class);
    boundActivity.llMenu = Utils.d(view, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    boundActivity.llFees = Utils.d(view, R.id.ll_fees, "field 'llFees'", LinearLayout.class);
    boundActivity.llResult = Utils.d(view, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    boundActivity.llActivity = Utils.d(view, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    boundActivity.llCalender = Utils.d(view, R.id.ll_calender, "field 'llCalender'", LinearLayout.class);
    boundActivity.llHome = Utils.d(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
  }
}
