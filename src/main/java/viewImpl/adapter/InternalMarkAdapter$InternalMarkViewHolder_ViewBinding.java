/*
 * ButterKnife view binding for the row holder of InternalMarkAdapter: the constructor looks up six
 * TextViews in the row view and stores them in the holder's fields, and unbind clears them again.
 * It must run before any of those fields is used, and unbind may be called at most once.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class InternalMarkAdapter$InternalMarkViewHolder_ViewBinding implements Unbinder {
  private InternalMarkAdapter.InternalMarkViewHolder target;

  public InternalMarkAdapter$InternalMarkViewHolder_ViewBinding(
      InternalMarkAdapter.InternalMarkViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or holds another view type; the quoted
    // field name appears in that error message.
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_detail, "field 'tvSubjectName'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", TextView.class);
    target.tvMultipleExam = Utils.findRequiredViewAsType(source, R.id.tv_multiple_exam, "field 'tvMultipleExam'", TextView.class);
    target.tvSubExamName = Utils.findRequiredViewAsType(source, R.id.tv_sub_exam_name, "field 'tvSubExamName'", TextView.class);
    target.tvMaxMark = Utils.findRequiredViewAsType(source, R.id.tv_max_mark, "field 'tvMaxMark'", TextView.class);
    target.tvObtainMark = Utils.findRequiredViewAsType(source, R.id.tv_obtain_mark, "field 'tvObtainMark'", TextView.class);
  }

  @Override
  public void unbind() {
    InternalMarkAdapter.InternalMarkViewHolder target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectName = null;
    target.tvExamType = null;
    target.tvMultipleExam = null;
    target.tvSubExamName = null;
    target.tvMaxMark = null;
    target.tvObtainMark = null;
  }
}
