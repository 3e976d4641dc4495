/*
 * Wires UpcomingClassFragment's list, root layout, progress bar and its container to the views
 * with matching ids in source, and unbind resets them to null. target is cleared first, so
 * unbinding twice throws IllegalStateException.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class UpcomingClassFragment_ViewBinding implements Unbinder {
  private UpcomingClassFragment target;

  public UpcomingClassFragment_ViewBinding(UpcomingClassFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, quoting
    // the field name given here.
    target.rvUpcomingClasses = Utils.findRequiredViewAsType(source, R.id.rv_upcoming_classes, "field 'rvUpcomingClasses'", RecyclerView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpcomingClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.rvUpcomingClasses = null;
    target.rlLayout = null;
    target.progressBar = null;
    target.llProgressBar = null;
  }
}
