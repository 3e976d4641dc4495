/*
 * Binds HomeActivity's drawer layout, toolbar, navigation view and six linear layouts by id, and
 * nulls all nine fields on unbind. Fields are written directly, so in HomeActivity they must stay
 * non-private and keep the types given here.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null marks the bindings as gone.
   */
  private HomeActivity boundActivity;

  public HomeActivity_ViewBinding(HomeActivity boundActivity, View view) {
    this.boundActivity = boundActivity;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view is
    // not of the given class, so the layout HomeActivity binds must hold all nine ids.
    boundActivity.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    boundActivity.tblHome = Utils.findRequiredViewAsType(view, R.id.tblHome, "field 'tblHome'", Toolbar.class);
    boundActivity.nvMain = Utils.findRequiredViewAsType(view, R.id.nvMain, "field 'nvMain'", NavigationView.class);
    boundActivity.llMenu = Utils.findRequiredViewAsType(view, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    boundActivity.llFees = Utils.findRequiredViewAsType(view, R.id.ll_fees, "field 'llFees'", LinearLayout.class);
    boundActivity.llResult = Utils.findRequiredViewAsType(view, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    boundActivity.llActivity = Utils.findRequiredViewAsType(view, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    boundActivity.llCalender = Utils.findRequiredViewAsType(view, R.id.ll_calender, "field 'llCalender'", LinearLayout.class);
    boundActivity.llHome = Utils.findRequiredViewAsType(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity boundActivity = this.boundActivity;
    // A second unbind throws instead of silently doing nothing.
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    // After this, any use of these fields in HomeActivity finds null.
    boundActivity.drawerLayout = null;
    boundActivity.tblHome = null;
    boundActivity.nvMain = null;
    boundActivity.llMenu = null;
    boundActivity.llFees = null;
    boundActivity.llResult = null;
    boundActivity.llActivity = null;
    boundActivity.llCalender = null;
    boundActivity.llHome = null;
  }
}
