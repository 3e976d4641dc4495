/*
 * Assigns LectureNotesFragment's note list, date text, date picker image and error layout from a
 * layout by id, with a type check on each, and clears them on unbind, which can run only once.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class LectureNotesFragment_ViewBinding implements Unbinder {
  private LectureNotesFragment target;

  public LectureNotesFragment_ViewBinding(LectureNotesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another class, naming the field in the
    // message.
    target.rvLectureNotes = Utils.findRequiredViewAsType(source, R.id.rv_lecture_notes, "field 'rvLectureNotes'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imgDatePicker = Utils.findRequiredViewAsType(source, R.id.imgDatePic, "field 'imgDatePicker'", ImageView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LectureNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind fails the check above instead of clearing
    // the fields again.
    this.target = null;

    target.rvLectureNotes = null;
    target.tvDate = null;
    target.imgDatePicker = null;
    target.llError = null;
  }
}
