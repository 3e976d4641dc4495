/*
 * Binds StudentReviewFragment's RecyclerView field to rv_student_review in the inflated view, and
 * unbind sets that field back to null.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class StudentReviewFragment_ViewBinding implements Unbinder {
  private StudentReviewFragment target;

  public StudentReviewFragment_ViewBinding(StudentReviewFragment target, View source) {
    this.target = target;

    target.rvStudentReview = Utils.findRequiredViewAsType(source, R.id.rv_student_review, "field 'rvStudentReview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentReviewFragment target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudentReview = null;
  }
}
