/*
 * ButterKnife binder for ReceivedMessageFragment: it fills the RecyclerView and ConstraintLayout
 * fields from the inflated root, and unbind sets them back to null.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ReceivedMessageFragment_ViewBinding implements Unbinder {
  private ReceivedMessageFragment target;

  public ReceivedMessageFragment_ViewBinding(ReceivedMessageFragment target, View source) {
    this.target = target;

    target.rvReceivedMsg = Utils.findRequiredViewAsType(source, R.id.rv_received_msg, "field 'rvReceivedMsg'", RecyclerView.class);
    target.clMessage = Utils.findRequiredViewAsType(source, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
  }

  /**
   * Clearing target first makes a second unbind throw instead of running twice.
   */
  @Override
  public void unbind() {
    ReceivedMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReceivedMsg = null;
    target.clMessage = null;
  }
}
