/*
 * Finds the fragment's list and root layout by id and assigns them to its fields, then clears both
 * fields when unbound.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class StudentSubjectWiseAttFragment_ViewBinding implements Unbinder {
  private StudentSubjectWiseAttFragment target;

  /**
   * Each view is required: a missing id or a view of the wrong type fails here, naming the field
   * in the message.
   */
  public StudentSubjectWiseAttFragment_ViewBinding(StudentSubjectWiseAttFragment target, View source) {
    this.target = target;

    target.rvSubWiseAtt = Utils.findRequiredViewAsType(source, R.id.rv_sub_wise_att, "field 'rvSubWiseAtt'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentSubjectWiseAttFragment target = this.target;
    // Clearing the target makes unbind a one-time call, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubWiseAtt = null;
    target.llMain = null;
  }
}
