/*
 * Assigns each of LeaveApplyFragment's seven bound view fields from a layout by id, checking each
 * view's type, and nulls them all on unbind. The target is dropped during the first unbind, so a
 * second call throws IllegalStateException.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class LeaveApplyFragment_ViewBinding implements Unbinder {
  private LeaveApplyFragment target;

  public LeaveApplyFragment_ViewBinding(LeaveApplyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.rlLeaveApplicationStudent = Utils.findRequiredViewAsType(source, R.id.rl_leave_application_student, "field 'rlLeaveApplicationStudent'", CoordinatorLayout.class);
    target.tvApplicantName = Utils.findRequiredViewAsType(source, R.id.tv_applicant_name, "field 'tvApplicantName'", TextView.class);
    target.spiLeaveType = Utils.findRequiredViewAsType(source, R.id.spi_leave_type, "field 'spiLeaveType'", Spinner.class);
    target.edtLeaveFrom = Utils.findRequiredViewAsType(source, R.id.edt_leave_from, "field 'edtLeaveFrom'", EditText.class);
    target.edtLeaveTo = Utils.findRequiredViewAsType(source, R.id.edt_leave_to, "field 'edtLeaveTo'", EditText.class);
    target.edtLeaveReason = Utils.findRequiredViewAsType(source, R.id.edt_leave_reason, "field 'edtLeaveReason'", EditText.class);
    target.btnLeaveSubmit = Utils.findRequiredViewAsType(source, R.id.btn_leave_submit, "field 'btnLeaveSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    LeaveApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above instead
    // of clearing the fields a second time.
    this.target = null;

    target.rlLeaveApplicationStudent = null;
    target.tvApplicantName = null;
    target.spiLeaveType = null;
    target.edtLeaveFrom = null;
    target.edtLeaveTo = null;
    target.edtLeaveReason = null;
    target.btnLeaveSubmit = null;
  }
}
