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
import butterknife.b.c_2;

import com.melmetra.queenmary.R;

public class PaySlipActivity_ViewBinding implements Unbinder {
  private PaySlipActivity target;

  /**
   * source must already hold the activity_pay_slip layout. ButterKnife.bind in onCreate runs after
   * setContentView for this reason.
   */
  public PaySlipActivity_ViewBinding(PaySlipActivity target, View source) {
    this.target = target;

    // Each line pairs a layout id with the activity field of the same name and its view type.
    // Renaming an id or changing a view's type means updating both this line and the matching
    // @BindView.
    target.spMonthYear = c_2.d(source, R.id.sp_month_year, "field 'spMonthYear'", Spinner.class);
    target.snackBarLayout = c_2.d(source, R.id.cl_main, "field 'snackBarLayout'", ConstraintLayout.class);
    target.ivCollegeLogo = c_2.d(source, R.id.circular_college_logo, "field 'ivCollegeLogo'", ImageView.class);
    target.tvSocietyName = c_2.d(source, R.id.tv_society_name, "field 'tvSocietyName'", TextView.class);
    target.tvCollegeName = c_2.d(source, R.id.tv_college_name, "field 'tvCollegeName'", TextView.class);
    target.tvAddress = c_2.d(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = c_2.d(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesignation = c_2.d(source, R.id.tv_designation, "field 'tvDesignation'", TextView.class);
    target.tvPANNumber = c_2.d(source, R.id.tv_panno, "field 'tvPANNumber'", TextView.class);
    target.tvPFNo = c_2.d(source, R.id.tv_pfno, "field 'tvPFNo'", TextView.class);
    target.tvBankName = c_2.d(source, R.id.tv_bank, "field 'tvBankName'", TextView.class);
    target.tvAccNo = c_2.d(source, R.id.tv_accno, "field 'tvAccNo'", TextView.class);
    target.tvScale = c_2.d(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    target.tvBasic = c_2.d(source, R.id.tv_basic, "field 'tvBasic'", TextView.class);
    target.tvGPDP = c_2.d(source, R.id.tv_gpdp, "field 'tvGPDP'", TextView.class);
    target.tvPay = c_2.d(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvTotalGross = c_2.d(source, R.id.tv_total_gross, "field 'tvTotalGross'", TextView.class);
    target.tvTotalDeduction = c_2.d(source, R.id.tv_total_deduction, "field 'tvTotalDeduction'", TextView.class);
    target.tvNetPay = c_2.d(source, R.id.tv_net_pay, "field 'tvNetPay'", TextView.class);
    target.tvRemark = c_2.d(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.mainCardView = c_2.d(source, R.id.main_card_view, "field 'mainCardView'", CardView.class);
    target.tvPayslipMonthTitle = c_2.d(source, R.id.payslip_month, "field 'tvPayslipMonthTitle'", TextView.class);
    target.tvEmployeeCode = c_2.d(source, R.id.tv_emp_code, "field 'tvEmployeeCode'", TextView.class);
    target.tvDepartment = c_2.d(source, R.id.tv_dept, "field 'tvDepartment'", TextView.class);
    target.tvStaffType = c_2.d(source, R.id.tv_staff, "field 'tvStaffType'", TextView.class);
    target.llPayslip = c_2.d(source, R.id.ll_payslip, "field 'llPayslip'", LinearLayout.class);
    target.llError = c_2.d(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.lblNotFound = c_2.d(source, R.id.lbl_not_found, "field 'lblNotFound'", TextView.class);
    target.lblSelectMonth = c_2.d(source, R.id.lbl_select_month, "field 'lblSelectMonth'", TextView.class);
    target.rvIncomeHeadList = c_2.d(source, R.id.rv_income_head_list, "field 'rvIncomeHeadList'", RecyclerView.class);
    target.rvDeductionHeadList = c_2.d(source, R.id.rv_deduction_head_list, "field 'rvDeductionHeadList'", RecyclerView.class);
    target.lblIncome = c_2.d(source, R.id.lbl_income, "field 'lblIncome'", TextView.class);
    target.lblDeduction = c_2.d(source, R.id.lbl_deduction, "field 'lblDeduction'", TextView.class);
    target.llSlip = c_2.d(source, R.id.ll_slip, "field 'llSlip'", LinearLayout.class);
    target.toolbar = c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PaySlipActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity even while
    // the fields are being nulled.
    this.target = null;

    // Afterwards every bound view field in the activity is null. Code that still touches a view
    // after unbind will get a NullPointerException.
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
