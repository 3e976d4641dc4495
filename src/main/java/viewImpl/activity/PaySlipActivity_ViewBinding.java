/*
 * Connects each annotated view field of PaySlipActivity to its view in a layout and later releases
 * those references. The constructor looks up every view by id in the given source view and assigns
 * it, cast to the field's type, directly to the activity's field. unbind nulls all of those fields
 * again and forgets the activity. After unbind the binding object is spent, and a second call
 * throws. The same set of fields is assigned in the constructor and cleared in unbind, so a view
 * added to the activity must be added in both places here.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class PaySlipActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private PaySlipActivity target;

  /**
   * Resolves every view before returning, so a partly bound activity is never seen by its callers.
   */
  public PaySlipActivity_ViewBinding(PaySlipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has a different type. The quoted text is only used in that message.
    target.spMonthYear = Utils.findRequiredViewAsType(source, R.id.sp_month_year, "field 'spMonthYear'", Spinner.class);
    target.snackBarLayout = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'snackBarLayout'", ConstraintLayout.class);
    target.ivCollegeLogo = Utils.findRequiredViewAsType(source, R.id.circular_college_logo, "field 'ivCollegeLogo'", ImageView.class);
    target.tvSocietyName = Utils.findRequiredViewAsType(source, R.id.tv_society_name, "field 'tvSocietyName'", TextView.class);
    target.tvCollegeName = Utils.findRequiredViewAsType(source, R.id.tv_college_name, "field 'tvCollegeName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'tvDesignation'", TextView.class);
    target.tvPANNumber = Utils.findRequiredViewAsType(source, R.id.tv_panno, "field 'tvPANNumber'", TextView.class);
    target.tvPFNo = Utils.findRequiredViewAsType(source, R.id.tv_pfno, "field 'tvPFNo'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBankName'", TextView.class);
    target.tvAccNo = Utils.findRequiredViewAsType(source, R.id.tv_accno, "field 'tvAccNo'", TextView.class);
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    target.tvBasic = Utils.findRequiredViewAsType(source, R.id.tv_basic, "field 'tvBasic'", TextView.class);
    target.tvGPDP = Utils.findRequiredViewAsType(source, R.id.tv_gpdp, "field 'tvGPDP'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvTotalGross = Utils.findRequiredViewAsType(source, R.id.tv_total_gross, "field 'tvTotalGross'", TextView.class);
    target.tvTotalDeduction = Utils.findRequiredViewAsType(source, R.id.tv_total_deduction, "field 'tvTotalDeduction'", TextView.class);
    target.tvNetPay = Utils.findRequiredViewAsType(source, R.id.tv_net_pay, "field 'tvNetPay'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.mainCardView = Utils.findRequiredViewAsType(source, R.id.main_card_view, "field 'mainCardView'", CardView.class);
    target.tvPayslipMonthTitle = Utils.findRequiredViewAsType(source, R.id.payslip_month, "field 'tvPayslipMonthTitle'", TextView.class);
    target.tvEmployeeCode = Utils.findRequiredViewAsType(source, R.id.tv_emp_code, "field 'tvEmployeeCode'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDepartment'", TextView.class);
    target.tvStaffType = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaffType'", TextView.class);
    target.llPayslip = Utils.findRequiredViewAsType(source, R.id.ll_payslip, "field 'llPayslip'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.lblNotFound = Utils.findRequiredViewAsType(source, R.id.lbl_not_found, "field 'lblNotFound'", TextView.class);
    target.lblSelectMonth = Utils.findRequiredViewAsType(source, R.id.lbl_select_month, "field 'lblSelectMonth'", TextView.class);
    target.rvIncomeHeadList = Utils.findRequiredViewAsType(source, R.id.rv_income_head_list, "field 'rvIncomeHeadList'", RecyclerView.class);
    target.rvDeductionHeadList = Utils.findRequiredViewAsType(source, R.id.rv_deduction_head_list, "field 'rvDeductionHeadList'", RecyclerView.class);
    target.lblIncome = Utils.findRequiredViewAsType(source, R.id.lbl_income, "field 'lblIncome'", TextView.class);
    target.lblDeduction = Utils.findRequiredViewAsType(source, R.id.lbl_deduction, "field 'lblDeduction'", TextView.class);
    target.llSlip = Utils.findRequiredViewAsType(source, R.id.ll_slip, "field 'llSlip'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Must be called at most once per binding, after the activity no longer needs its views.
   */
  @Override
  public void unbind() {
    PaySlipActivity target = this.target;
    // Guards against a second unbind, which would otherwise find no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding keeps no reference to
    // the activity even while clearing.
    this.target = null;

    // Each view reference is cleared so the activity no longer holds on to the layout; any later
    // use of these fields will see null.
    target.spMonthYear = null;
    target.snackBarLayout = null;
    target.ivCollegeLogo = null;
    target.tvSocietyName = null;
    target.tvCollegeName = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvDesignation = null;
    target.tvPANNumber = null;
    target.tvPFNo = null;
    target.tvBankName = null;
    target.tvAccNo = null;
    target.tvScale = null;
    target.tvBasic = null;
    target.tvGPDP = null;
    target.tvPay = null;
    target.tvTotalGross = null;
    target.tvTotalDeduction = null;
    target.tvNetPay = null;
    target.tvRemark = null;
    target.mainCardView = null;
    target.tvPayslipMonthTitle = null;
    target.tvEmployeeCode = null;
    target.tvDepartment = null;
    target.tvStaffType = null;
    target.llPayslip = null;
    target.llError = null;
    target.lblNotFound = null;
    target.lblSelectMonth = null;
    target.rvIncomeHeadList = null;
    target.rvDeductionHeadList = null;
    target.lblIncome = null;
    target.lblDeduction = null;
    target.llSlip = null;
    target.toolbar = null;
  }
}
