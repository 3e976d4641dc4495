/*
 * Connects CompletedClassFragment's four view fields to views in an inflated layout and clears
 * them in unbind. Each lookup uses Utils.findRequiredViewAsType, which throws when the id is
 * missing or the view has another type. unbind nulls the fields and the target and throws
 * IllegalStateException if called a second time.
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

public class CompletedClassFragment_ViewBinding implements Unbinder {
  private CompletedClassFragment target;

  public CompletedClassFragment_ViewBinding(CompletedClassFragment target, View source) {
    this.target = target;

    target.rvCompletedClasses = Utils.findRequiredViewAsType(source, R.id.rv_completed_classes, "field 'rvCompletedClasses'", RecyclerView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompletedClassFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCompletedClasses = null;
    target.rlLayout = null;
    target.progressBar = null;
    target.llProgressBar = null;
  }
}
