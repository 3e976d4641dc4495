/*
 * Connects ConfirmAttendanceDialogFragment's message view, status list and two TextView buttons to
 * an inflated layout, then clears them in unbind. Each lookup uses Utils.findRequiredViewAsType,
 * which fails on a missing id or wrong type. unbind nulls the fields and the target, so a second
 * call throws IllegalStateException.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ConfirmAttendanceDialogFragment_ViewBinding implements Unbinder {
  private ConfirmAttendanceDialogFragment target;

  public ConfirmAttendanceDialogFragment_ViewBinding(ConfirmAttendanceDialogFragment target,
      View source) {
    this.target = target;

    target.tvConfirmMessage = Utils.findRequiredViewAsType(source, R.id.tv_confirm_message, "field 'tvConfirmMessage'", TextView.class);
    target.lvConfirmStatus = Utils.findRequiredViewAsType(source, R.id.lv_confirm_status, "field 'lvConfirmStatus'", ListView.class);
    target.btnConfirmYes = Utils.findRequiredViewAsType(source, R.id.tv_confirm_yes, "field 'btnConfirmYes'", TextView.class);
    target.btnConfirmNo = Utils.findRequiredViewAsType(source, R.id.tv_confirm_no, "field 'btnConfirmNo'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmAttendanceDialogFragment target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmMessage = null;
    target.lvConfirmStatus = null;
    target.btnConfirmYes = null;
    target.btnConfirmNo = null;
  }
}
