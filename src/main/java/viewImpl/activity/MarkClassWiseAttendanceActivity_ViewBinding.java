/*
 * Connects MarkClassWiseAttendanceActivity's annotated view fields to the views in its layout,
 * then releases them again. The constructor looks up each id in source and assigns the view to the
 * matching field on the target. unbind sets every one of those fields back to null and drops the
 * target. A second call to unbind is refused.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class MarkClassWiseAttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value afterwards marks the bindings as cleared.
   */
  private MarkClassWiseAttendanceActivity target;

  public MarkClassWiseAttendanceActivity_ViewBinding(MarkClassWiseAttendanceActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with that id, or if the view has another
    // type. The error names the field, for example "field 'rvStudentList'", so a layout mismatch
    // fails at bind time and not on first use.
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudentList'", RecyclerView.class);
    target.tblAttendance = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'tblAttendance'", Toolbar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", EditText.class);
    target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rbGroup'", RadioGroup.class);
    target.rbRollNo = Utils.findRequiredViewAsType(source, R.id.rb_roll_no, "field 'rbRollNo'", RadioButton.class);
    target.rbName = Utils.findRequiredViewAsType(source, R.id.rb_name, "field 'rbName'", RadioButton.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit_attendance, "field 'btnSubmit'", Button.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'clMain'", ConstraintLayout.class);
    target.tvAttStatus = Utils.findRequiredViewAsType(source, R.id.tv_mark_status, "field 'tvAttStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkClassWiseAttendanceActivity target = this.target;
    // Calling unbind twice throws here, instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentList = null;
    target.tblAttendance = null;
    target.edtSearch = null;
    target.rbGroup = null;
    target.rbRollNo = null;
    target.rbName = null;
    target.btnSubmit = null;
    target.clMain = null;
    target.tvAttStatus = null;
  }
}
