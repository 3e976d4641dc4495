/*
 * Wires the fragment's eight annotated view fields to views of the inflated layout by id, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails at bind time when a view is
 * missing or has the wrong type, so a layout that lacks any of these ids cannot be bound.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SubjectTeacherAllotmentFragment_ViewBinding implements Unbinder {
  private SubjectTeacherAllotmentFragment target;

  public SubjectTeacherAllotmentFragment_ViewBinding(SubjectTeacherAllotmentFragment target,
      View source) {
    this.target = target;

    target.rlSubjectAllotment = Utils.findRequiredViewAsType(source, R.id.rl_subject_allotment, "field 'rlSubjectAllotment'", RelativeLayout.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.spiTeacherName = Utils.findRequiredViewAsType(source, R.id.spi_teacher_name, "field 'spiTeacherName'", Spinner.class);
    target.spiSubject = Utils.findRequiredViewAsType(source, R.id.spi_subject, "field 'spiSubject'", Spinner.class);
    target.spiMedium = Utils.findRequiredViewAsType(source, R.id.spi_medium, "field 'spiMedium'", Spinner.class);
    target.btnSubjectAllotmentSubmit = Utils.findRequiredViewAsType(source, R.id.btn_subject_allotment_submit, "field 'btnSubjectAllotmentSubmit'", Button.class);
    target.edtClassName = Utils.findRequiredViewAsType(source, R.id.edt_class_name, "field 'edtClassName'", EditText.class);
    target.llFragmentHolder = Utils.findRequiredViewAsType(source, R.id.ll_fragment_holder, "field 'llFragmentHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubjectTeacherAllotmentFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the layout's views.
    target.rlSubjectAllotment = null;
    target.tvTeacherName = null;
    target.spiTeacherName = null;
    target.spiSubject = null;
    target.spiMedium = null;
    target.btnSubjectAllotmentSubmit = null;
    target.edtClassName = null;
    target.llFragmentHolder = null;
  }
}
