/*
 * Connects StudentInformationActivity's toolbar, profile image, name text, edit button and menu
 * list fields to views in the source layout by id. Each lookup checks the view's type and fails
 * with the field's name if the view is absent or mistyped. unbind clears the same five fields and
 * the stored target, and may run only once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentInformationActivity_ViewBinding implements Unbinder {
  private StudentInformationActivity target;

  /**
   * The target is kept so unbind can later clear the same five fields.
   */
  public StudentInformationActivity_ViewBinding(StudentInformationActivity target, View source) {
    this.target = target;

    target.tblCommonFragment = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblCommonFragment'", Toolbar.class);
    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_user_profile, "field 'ivUserProfile'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.fabEditProfile = Utils.findRequiredViewAsType(source, R.id.fab_edit_profile, "field 'fabEditProfile'", FloatingActionButton.class);
    target.rvMenuList = Utils.findRequiredViewAsType(source, R.id.rv_menu_list, "field 'rvMenuList'", RecyclerView.class);
  }

  /**
   * target is read and cleared first, so a second call throws IllegalStateException before
   * touching any field.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudentInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblCommonFragment = null;
    target.ivUserProfile = null;
    target.tvUserName = null;
    target.fabEditProfile = null;
    target.rvMenuList = null;
  }
}
