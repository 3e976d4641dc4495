/*
 * Binds the message list, the add button and the snackbar host layout of a
 * BroadcastMessageFragment by id, and sets those fields back to null on unbind, after which the
 * binding no longer refers to the fragment.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

public class BroadcastMessageFragment_ViewBinding implements Unbinder {
  private BroadcastMessageFragment target;

  public BroadcastMessageFragment_ViewBinding(BroadcastMessageFragment target, View source) {
    this.target = target;

    target.rvBroadcastMessage = Utils.findRequiredViewAsType(source, R.id.rv_broadcast_message, "field 'rvBroadcastMessage'", RecyclerView.class);
    // The button is bound even for users who never see it; the fragment only hides it.
    target.fabBroadcastMessage = Utils.findRequiredViewAsType(source, R.id.fab_broadcast_message, "field 'fabBroadcastMessage'", FloatingActionButton.class);
    target.clBroadcast = Utils.findRequiredViewAsType(source, R.id.cl_broadcast, "field 'clBroadcast'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BroadcastMessageFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBroadcastMessage = null;
    target.fabBroadcastMessage = null;
    target.clBroadcast = null;
  }
}
