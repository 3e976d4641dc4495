package viewImpl.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.melmetra.queenmary.R;

/**
 * Made by ButterKnife.bind. It binds only rv_student_review and attaches no click handlers.
 */
public class StudentReviewFragment_ViewBinding implements Unbinder {
  private StudentReviewFragment target;

  public StudentReviewFragment_ViewBinding(StudentReviewFragment target, View source) {
    this.target = target;

    target.rvStudentReview = c_2.d(source, R.id.rv_student_review, "field 'rvStudentReview'", RecyclerView.class);
  }
}
