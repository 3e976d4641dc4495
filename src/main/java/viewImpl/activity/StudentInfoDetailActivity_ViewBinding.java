/*
 * Connects StudentInfoDetailActivity's toolbar field to the view with id tbl_common_fragment,
 * failing if it is absent or not a Toolbar. unbind clears the field and may be called only once.
 */
package viewImpl.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class StudentInfoDetailActivity_ViewBinding implements Unbinder {
  private StudentInfoDetailActivity target;

  public StudentInfoDetailActivity_ViewBinding(StudentInfoDetailActivity target, View source) {
    this.target = target;

    target.tblCommonFragment = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblCommonFragment'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblCommonFragment = null;
  }
}
