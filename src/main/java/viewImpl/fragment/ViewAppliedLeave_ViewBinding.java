/*
 * Assigns ViewAppliedLeave's two spinners, root layout, student list, message text and message
 * container from the inflated view, and nulls all six on unbind. The constructor's lookup order
 * differs from the field order, which has no effect because each lookup stands alone. unbind
 * clears target before the fields, so a second call finds it null and throws
 * IllegalStateException.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ViewAppliedLeave_ViewBinding implements Unbinder {
  private ViewAppliedLeave target;

  public ViewAppliedLeave_ViewBinding(ViewAppliedLeave target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view's type does not match, naming
    // the field in the message.
    target.spiClassName = Utils.findRequiredViewAsType(source, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
    target.spiDivName = Utils.findRequiredViewAsType(source, R.id.spi_div_name, "field 'spiDivName'", Spinner.class);
    target.rrMainLayout = Utils.findRequiredViewAsType(source, R.id.rr_main_layout, "field 'rrMainLayout'", RelativeLayout.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.tvGeneralMsg = Utils.findRequiredViewAsType(source, R.id.tv_general_msg, "field 'tvGeneralMsg'", TextView.class);
    target.llStudentListMsg = Utils.findRequiredViewAsType(source, R.id.ll_student_list_msg, "field 'llStudentListMsg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewAppliedLeave target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spiClassName = null;
    target.spiDivName = null;
    target.rrMainLayout = null;
    target.rvStudentList = null;
    target.tvGeneralMsg = null;
    target.llStudentListMsg = null;
  }
}
