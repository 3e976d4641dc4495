/*
 * Binds the four annotated view fields of the leave history activity to views under source, and
 * releases them in unbind. Each lookup fails with an error naming the field if its id is absent or
 * belongs to another view type.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class DetailLeaveActivity_ViewBinding implements Unbinder {
  private DetailLeaveActivity target;

  public DetailLeaveActivity_ViewBinding(DetailLeaveActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLeaveList = Utils.findRequiredViewAsType(source, R.id.rv_leave_list, "field 'rvLeaveList'", RecyclerView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.rrMainLayout = Utils.findRequiredViewAsType(source, R.id.rrMainLayout, "field 'rrMainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailLeaveActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvLeaveList = null;
    target.tvStudentName = null;
    target.rrMainLayout = null;
  }
}
