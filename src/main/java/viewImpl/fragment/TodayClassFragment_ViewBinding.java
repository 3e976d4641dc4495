/*
 * Looks up the four views TodayClassFragment uses by id in the inflated layout and assigns them to
 * its fields, then nulls those fields on unbind. unbind may run once; a second call throws.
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

public class TodayClassFragment_ViewBinding implements Unbinder {
  private TodayClassFragment target;

  public TodayClassFragment_ViewBinding(TodayClassFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // naming the field in the message.
    target.rvTodayClasses = Utils.findRequiredViewAsType(source, R.id.rv_today_classes, "field 'rvTodayClasses'", RecyclerView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TodayClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTodayClasses = null;
    target.rlLayout = null;
    target.progressBar = null;
    target.llProgressBar = null;
  }
}
