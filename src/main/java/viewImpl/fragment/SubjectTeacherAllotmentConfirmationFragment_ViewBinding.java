/*
 * Binds the confirmation fragment's list view and two buttons from its layout, and clears them on
 * unbind.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SubjectTeacherAllotmentConfirmationFragment_ViewBinding implements Unbinder {
  private SubjectTeacherAllotmentConfirmationFragment target;

  public SubjectTeacherAllotmentConfirmationFragment_ViewBinding(SubjectTeacherAllotmentConfirmationFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so the
    // layout must hold all three views.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_confirmation, "field 'listView'", ListView.class);
    target.btnCancelSubjectAllotment = Utils.findRequiredViewAsType(source, R.id.btn_cancel_subject_allotment, "field 'btnCancelSubjectAllotment'", Button.class);
    target.btnConfirmSubjectAllotment = Utils.findRequiredViewAsType(source, R.id.btn_confirm_subject_allotment, "field 'btnConfirmSubjectAllotment'", Button.class);
  }

  @Override
  public void unbind() {
    SubjectTeacherAllotmentConfirmationFragment target = this.target;
    // A second unbind throws. The first drops the target and nulls the three fields, so the
    // fragment no longer holds those views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btnCancelSubjectAllotment = null;
    target.btnConfirmSubjectAllotment = null;
  }
}
