/*
 * Wires fifteen views of an attendance-marking layout into the matching fields of an
 * AttendanceMarkFragment, and clears them again later. The constructor looks up each view by id
 * inside the given source view and assigns it directly to the fragment's field, so those fields
 * must be visible from this package. unbind() sets the same fields to null and drops the target
 * reference, so each binding object can be unbound exactly once.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class AttendanceMarkFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. It becomes null after unbind, and that null is
   * the marker for a repeated call.
   */
  private AttendanceMarkFragment target;

  /**
   * Every lookup here is a required one: ButterKnife's Utils throws if an id is absent from source
   * or the view has a different type.
   */
  public AttendanceMarkFragment_ViewBinding(AttendanceMarkFragment target, View source) {
    this.target = target;

    // The message string names the field so that a failed lookup reports which binding broke.
    target.spiClassList = Utils.findRequiredViewAsType(source, R.id.spi_faculty_class, "field 'spiClassList'", TextView.class);
    target.btnShowStudent = Utils.findRequiredViewAsType(source, R.id.btn_show_student, "field 'btnShowStudent'", Button.class);
    target.btnSubmitAttendance = Utils.findRequiredViewAsType(source, R.id.btn_submit_attendance, "field 'btnSubmitAttendance'", Button.class);
    target.btnSubmitLock = Utils.findRequiredViewAsType(source, R.id.btn_submit_lock, "field 'btnSubmitLock'", Button.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edt_date, "field 'edtDate'", EditText.class);
    target.tvAttMarkStatus = Utils.findRequiredViewAsType(source, R.id.tv_att_mark_status, "field 'tvAttMarkStatus'", TextView.class);
    target.rlAttendanceMark = Utils.findRequiredViewAsType(source, R.id.rl_att_mark, "field 'rlAttendanceMark'", RelativeLayout.class);
    target.rlAttMarkTitle = Utils.findRequiredViewAsType(source, R.id.rl_att_mark_title, "field 'rlAttMarkTitle'", RelativeLayout.class);
    target.recAttendanceMark = Utils.findRequiredViewAsType(source, R.id.rcl_attendance_mark, "field 'recAttendanceMark'", RecyclerView.class);
    // The two divider views are bound as plain View, so no type check is made for them.
    target.vwAttMarkTitleAbove = Utils.findRequiredView(source, R.id.view_att_mark_title_top, "field 'vwAttMarkTitleAbove'");
    target.vwAttMarkTitleBelow = Utils.findRequiredView(source, R.id.view_att_mark_title_bottom, "field 'vwAttMarkTitleBelow'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group_show_att, "field 'rbGroup'", RadioGroup.class);
    target.rbRollNo = Utils.findRequiredViewAsType(source, R.id.rb_roll_no, "field 'rbRollNo'", RadioButton.class);
    target.rbName = Utils.findRequiredViewAsType(source, R.id.rb_name, "field 'rbName'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AttendanceMarkFragment target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    target.spiClassList = null;
    target.btnShowStudent = null;
    target.btnSubmitAttendance = null;
    target.btnSubmitLock = null;
    target.edtDate = null;
    target.tvAttMarkStatus = null;
    target.rlAttendanceMark = null;
    target.rlAttMarkTitle = null;
    target.recAttendanceMark = null;
    target.vwAttMarkTitleAbove = null;
    target.vwAttMarkTitleBelow = null;
    target.etSearch = null;
    target.rbGroup = null;
    target.rbRollNo = null;
    target.rbName = null;
  }
}
