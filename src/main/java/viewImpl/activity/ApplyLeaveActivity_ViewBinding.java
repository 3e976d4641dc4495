/*
 * Assigns each of ApplyLeaveActivity's 32 view fields from a layout by id and clears them again on
 * unbind. The views include spinners, two radio groups with their buttons, text and date inputs,
 * two LinearLayout sections, labels, a submit button and the toolbar. The constructor must run
 * first with the root view; unbind then nulls the same fields and the activity reference, and it
 * works only once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ApplyLeaveActivity_ViewBinding implements Unbinder {
  private ApplyLeaveActivity target;

  /**
   * Every lookup throws if its id is absent or the view has another class, so the layout must
   * contain all 32 ids with matching view types before the activity can open.
   */
  public ApplyLeaveActivity_ViewBinding(ApplyLeaveActivity target, View source) {
    this.target = target;

    target.spiLeaveName = Utils.findRequiredViewAsType(source, R.id.spi_leave_name, "field 'spiLeaveName'", Spinner.class);
    target.radGroup = Utils.findRequiredViewAsType(source, R.id.rad_group, "field 'radGroup'", RadioGroup.class);
    target.rbFullDay = Utils.findRequiredViewAsType(source, R.id.rb_full_day, "field 'rbFullDay'", RadioButton.class);
    target.rbHalfDay = Utils.findRequiredViewAsType(source, R.id.rb_half_day, "field 'rbHalfDay'", RadioButton.class);
    target.tvBalanceLeave = Utils.findRequiredViewAsType(source, R.id.tv_balance_leave, "field 'tvBalanceLeave'", TextView.class);
    target.editFromDate = Utils.findRequiredViewAsType(source, R.id.edit_from_date, "field 'editFromDate'", EditText.class);
    target.editToDate = Utils.findRequiredViewAsType(source, R.id.edit_to_date, "field 'editToDate'", EditText.class);
    // edt_days is bound as a TextView, so any TextView subclass, EditText included, satisfies it.
    target.edtDays = Utils.findRequiredViewAsType(source, R.id.edt_days, "field 'edtDays'", TextView.class);
    target.tvLblHalfDayLeaveCriteria = Utils.findRequiredViewAsType(source, R.id.tv_lbl_half_day_leave_criteria, "field 'tvLblHalfDayLeaveCriteria'", TextView.class);
    target.edtJoiningDate = Utils.findRequiredViewAsType(source, R.id.edt_joining_date, "field 'edtJoiningDate'", EditText.class);
    target.spiLeaveNoon = Utils.findRequiredViewAsType(source, R.id.spi_leave_noon, "field 'spiLeaveNoon'", Spinner.class);
    target.edtLeaveReason = Utils.findRequiredViewAsType(source, R.id.edt_leave_reason, "field 'edtLeaveReason'", EditText.class);
    target.edtLeaveAddress = Utils.findRequiredViewAsType(source, R.id.edt_leave_address, "field 'edtLeaveAddress'", EditText.class);
    target.spiPath = Utils.findRequiredViewAsType(source, R.id.spi_path, "field 'spiPath'", Spinner.class);
    target.btnLeaveApplySubmit = Utils.findRequiredViewAsType(source, R.id.btn_leave_apply_submit, "field 'btnLeaveApplySubmit'", Button.class);
    // Here the field and id names differ: etChargeHanded reads edt_charge_handed, and
    // radGroupMedical reads rad_group_for_medi on the next line, so search by id when changing the
    // layout.
    target.etChargeHanded = Utils.findRequiredViewAsType(source, R.id.edt_charge_handed, "field 'etChargeHanded'", EditText.class);
    target.radGroupMedical = Utils.findRequiredViewAsType(source, R.id.rad_group_for_medi, "field 'radGroupMedical'", RadioGroup.class);
    target.rbCumutedLeave = Utils.findRequiredViewAsType(source, R.id.rb_cumuted_leave, "field 'rbCumutedLeave'", RadioButton.class);
    target.rbHalfPay = Utils.findRequiredViewAsType(source, R.id.rb_half_pay, "field 'rbHalfPay'", RadioButton.class);
    target.llCasualLeave = Utils.findRequiredViewAsType(source, R.id.ll_casual_leave, "field 'llCasualLeave'", LinearLayout.class);
    target.llMedicalLeave = Utils.findRequiredViewAsType(source, R.id.ll_medical_leave, "field 'llMedicalLeave'", LinearLayout.class);
    // spiChargHanded is typed TextView, unlike spiLeaveName, spiLeaveNoon and spiPath, which are
    // Spinners; the view with id spi_charge_handed must match that type.
    target.spiChargHanded = Utils.findRequiredViewAsType(source, R.id.spi_charge_handed, "field 'spiChargHanded'", TextView.class);
    target.tvLblBalanceLeave = Utils.findRequiredViewAsType(source, R.id.tv_lbl_balance_leave, "field 'tvLblBalanceLeave'", TextView.class);
    target.tvLblLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_lbl_leave_type, "field 'tvLblLeaveType'", TextView.class);
    target.lblLeaveType = Utils.findRequiredViewAsType(source, R.id.lbl_leave_type, "field 'lblLeaveType'", TextView.class);
    target.lblForm = Utils.findRequiredViewAsType(source, R.id.lbl_form, "field 'lblForm'", TextView.class);
    target.lblTo = Utils.findRequiredViewAsType(source, R.id.lbl_to, "field 'lblTo'", TextView.class);
    target.tvLblLeaveDays = Utils.findRequiredViewAsType(source, R.id.tv_lbl_leave_days, "field 'tvLblLeaveDays'", TextView.class);
    target.lblChangeHandedTo = Utils.findRequiredViewAsType(source, R.id.lbl_change_handed_to, "field 'lblChangeHandedTo'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.lblJoinDate = Utils.findRequiredViewAsType(source, R.id.lbl_join_date, "field 'lblJoinDate'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field makes a second unbind find null and
    // throw IllegalStateException.
    ApplyLeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, releasing the activity's view
    // references; adding or removing a binding means changing both the constructor and this
    // method.
    target.spiLeaveName = null;
    target.radGroup = null;
    target.rbFullDay = null;
    target.rbHalfDay = null;
    target.tvBalanceLeave = null;
    target.editFromDate = null;
    target.editToDate = null;
    target.edtDays = null;
    target.tvLblHalfDayLeaveCriteria = null;
    target.edtJoiningDate = null;
    target.spiLeaveNoon = null;
    target.edtLeaveReason = null;
    target.edtLeaveAddress = null;
    target.spiPath = null;
    target.btnLeaveApplySubmit = null;
    target.etChargeHanded = null;
    target.radGroupMedical = null;
    target.rbCumutedLeave = null;
    target.rbHalfPay = null;
    target.llCasualLeave = null;
    target.llMedicalLeave = null;
    target.spiChargHanded = null;
    target.tvLblBalanceLeave = null;
    target.tvLblLeaveType = null;
    target.lblLeaveType = null;
    target.lblForm = null;
    target.lblTo = null;
    target.tvLblLeaveDays = null;
    target.lblChangeHandedTo = null;
    target.tvPath = null;
    target.lblJoinDate = null;
    target.toolbar = null;
  }
}
