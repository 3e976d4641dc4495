/*
 * ButterKnife binding for the row holder of SubjectWiseAttAdapter: the constructor fills seven
 * TextViews and an ArcProgress by id from the row view, and unbind nulls them and drops the holder
 * reference. The constructor must run before the holder's fields are read, and unbind may run only
 * once.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.melmetra.queenmary.R;

public class SubjectWiseAttAdapter$SubjectWiseAttViewHolder_ViewBinding implements Unbinder {
  private SubjectWiseAttAdapter.SubjectWiseAttViewHolder target;

  public SubjectWiseAttAdapter$SubjectWiseAttViewHolder_ViewBinding(
      SubjectWiseAttAdapter.SubjectWiseAttViewHolder target, View source) {
    this.target = target;

    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    target.tvAbsent = Utils.findRequiredViewAsType(source, R.id.tv_absent, "field 'tvAbsent'", TextView.class);
    target.tvHalfDay = Utils.findRequiredViewAsType(source, R.id.tv_half_day, "field 'tvHalfDay'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvPOD = Utils.findRequiredViewAsType(source, R.id.tv_pod, "field 'tvPOD'", TextView.class);
    target.tvTotalClass = Utils.findRequiredViewAsType(source, R.id.tv_total_attendance, "field 'tvTotalClass'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    // The view at arc_progress must be the circleprogress ArcProgress type; a missing view or
    // another class makes the lookup throw with the quoted field name.
    target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", ArcProgress.class);
  }

  @Override
  public void unbind() {
    SubjectWiseAttAdapter.SubjectWiseAttViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the IllegalStateException above rather
    // than nulling the fields twice.
    this.target = null;

    target.tvPresent = null;
    target.tvAbsent = null;
    target.tvHalfDay = null;
    target.tvLeave = null;
    target.tvPOD = null;
    target.tvTotalClass = null;
    target.tvSubjectName = null;
    target.arcProgress = null;
  }
}
