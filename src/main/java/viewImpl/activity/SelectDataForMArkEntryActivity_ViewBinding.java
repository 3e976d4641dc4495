/*
 * Connects the activity's view fields to the inflated layout: the constructor finds each view by
 * id in source and stores it on the target, and unbind sets those same fields back to null.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SelectDataForMArkEntryActivity_ViewBinding implements Unbinder {
  private SelectDataForMArkEntryActivity target;

  /**
   * Each lookup is required, so a layout lacking one of these ids, or holding a view of another
   * type there, fails here with the field name in the message.
   */
  public SelectDataForMArkEntryActivity_ViewBinding(SelectDataForMArkEntryActivity target,
      View source) {
    this.target = target;

    // The fields are package-visible on the activity, which lets this class in the same package
    // assign them directly.
    target.rvSession = Utils.findRequiredViewAsType(source, R.id.rv_session, "field 'rvSession'", RecyclerView.class);
    target.rvMediumSubject = Utils.findRequiredViewAsType(source, R.id.rv_medium_subject, "field 'rvMediumSubject'", RecyclerView.class);
    target.rvSubExam = Utils.findRequiredViewAsType(source, R.id.rv_sub_exam, "field 'rvSubExam'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNoSubFoundMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_sub_found_msg, "field 'tvNoSubFoundMsg'", TextView.class);
    target.tvNoExamMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_exam_found, "field 'tvNoExamMsg'", TextView.class);
    target.tvLblSubject = Utils.findRequiredViewAsType(source, R.id.lbl_subject, "field 'tvLblSubject'", TextView.class);
    target.tvLblSubExam = Utils.findRequiredViewAsType(source, R.id.lbl_sub_exam, "field 'tvLblSubExam'", TextView.class);
    target.pbSubject = Utils.findRequiredViewAsType(source, R.id.subject_progress, "field 'pbSubject'", ProgressBar.class);
    target.pbSession = Utils.findRequiredViewAsType(source, R.id.session_progress, "field 'pbSession'", ProgressBar.class);
    target.pbSubExam = Utils.findRequiredViewAsType(source, R.id.sub_exam_progress, "field 'pbSubExam'", ProgressBar.class);
    target.btnShowStudent = Utils.findRequiredViewAsType(source, R.id.btn_show_student, "field 'btnShowStudent'", Button.class);
  }

  @Override
  public void unbind() {
    SelectDataForMArkEntryActivity target = this.target;
    // A second call finds the target already cleared and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are cleared, so this binding no
    // longer holds it.
    this.target = null;

    target.rvSession = null;
    target.rvMediumSubject = null;
    target.rvSubExam = null;
    target.toolbar = null;
    target.tvNoSubFoundMsg = null;
    target.tvNoExamMsg = null;
    target.tvLblSubject = null;
    target.tvLblSubExam = null;
    target.pbSubject = null;
    target.pbSession = null;
    target.pbSubExam = null;
    target.btnShowStudent = null;
  }
}
