/*
 * Connects BroadcastedUserActivity's view fields to their layout views by id, and clears them
 * again. The constructor finds each required view under the source view and casts it to the
 * field's type. unbind nulls the same fields and can run only once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class BroadcastedUserActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private BroadcastedUserActivity target;

  public BroadcastedUserActivity_ViewBinding(BroadcastedUserActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    target.rvReceivers = Utils.findRequiredViewAsType(source, R.id.rv_receivers, "field 'rvReceivers'", RecyclerView.class);
    target.clBroadcastUser = Utils.findRequiredViewAsType(source, R.id.cl_broadcast_user, "field 'clBroadcastUser'", ConstraintLayout.class);
    target.imgFile = Utils.findRequiredViewAsType(source, R.id.imgFile, "field 'imgFile'", ImageView.class);
  }

  @Override
  public void unbind() {
    BroadcastedUserActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvSubject = null;
    target.toolbar = null;
    target.tvUserCount = null;
    target.rvReceivers = null;
    target.clBroadcastUser = null;
    target.imgFile = null;
  }
}
