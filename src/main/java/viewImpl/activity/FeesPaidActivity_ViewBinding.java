/*
 * Binds FeesPaidActivity's annotated view fields to the inflated layout, as ButterKnife does. The
 * constructor looks up each view by id in source, checks its type and assigns it to the matching
 * field of the target. unbind later clears each of those fields and the stored target, so it can
 * run only once per binding.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class FeesPaidActivity_ViewBinding implements Unbinder {
  private FeesPaidActivity target;

  /**
   * Each lookup throws an exception naming the field from the description string when the id is
   * missing from the layout or the view has another type. Every bound view here is therefore
   * required.
   */
  public FeesPaidActivity_ViewBinding(FeesPaidActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spiCourse = Utils.findRequiredViewAsType(source, R.id.spi_course, "field 'spiCourse'", Spinner.class);
    target.tvTotalFees = Utils.findRequiredViewAsType(source, R.id.tv_total_fees, "field 'tvTotalFees'", TextView.class);
    target.tvPaidFees = Utils.findRequiredViewAsType(source, R.id.tv_total_fees_paid, "field 'tvPaidFees'", TextView.class);
    target.tvBalanceFees = Utils.findRequiredViewAsType(source, R.id.tv_balance_fees, "field 'tvBalanceFees'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentClass = Utils.findRequiredViewAsType(source, R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
    target.rvFeesTranction = Utils.findRequiredViewAsType(source, R.id.rv_fees_transaction, "field 'rvFeesTranction'", RecyclerView.class);
    target.cvStudentInfo = Utils.findRequiredViewAsType(source, R.id.cv_std_info, "field 'cvStudentInfo'", CardView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
  }

  @Override
  public void unbind() {
    FeesPaidActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the binding holds no reference to the
    // activity afterwards.
    this.target = null;

    target.toolbar = null;
    target.spiCourse = null;
    target.tvTotalFees = null;
    target.tvPaidFees = null;
    target.tvBalanceFees = null;
    target.tvStudentName = null;
    target.tvStudentClass = null;
    target.rvFeesTranction = null;
    target.cvStudentInfo = null;
    target.btnPay = null;
  }
}
