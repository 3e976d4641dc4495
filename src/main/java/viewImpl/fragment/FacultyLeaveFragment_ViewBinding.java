/*
 * Assigns the apply button and the leave list RecyclerView by id from the inflated layout; binding
 * fails if either is missing or of another type. unbind clears both fields.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class FacultyLeaveFragment_ViewBinding implements Unbinder {
  private FacultyLeaveFragment target;

  public FacultyLeaveFragment_ViewBinding(FacultyLeaveFragment target, View source) {
    this.target = target;

    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.rvSanctionLeave = Utils.findRequiredViewAsType(source, R.id.rv_apply_leave_list, "field 'rvSanctionLeave'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FacultyLeaveFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApply = null;
    target.rvSanctionLeave = null;
  }
}
