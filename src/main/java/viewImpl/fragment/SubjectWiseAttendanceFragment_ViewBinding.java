/*
 * Wires the attendance fragment's list, date field and root layout by id, and nulls them on
 * unbind. A missing or mistyped view fails at bind time through Utils.findRequiredViewAsType.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SubjectWiseAttendanceFragment_ViewBinding implements Unbinder {
  private SubjectWiseAttendanceFragment target;

  public SubjectWiseAttendanceFragment_ViewBinding(SubjectWiseAttendanceFragment target,
      View source) {
    this.target = target;

    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edt_date, "field 'edtDate'", EditText.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubjectWiseAttendanceFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassList = null;
    target.edtDate = null;
    target.llMain = null;
  }
}
