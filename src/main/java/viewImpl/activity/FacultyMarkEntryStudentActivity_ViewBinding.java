/*
 * Binds the views of the student mark-entry layout to the fields of
 * FacultyMarkEntryStudentActivity and releases them again. The constructor finds each id under the
 * given root view and casts it to its field's type, and it throws if any of the nine views is
 * missing. unbind() then nulls those fields and the stored target, so a second unbind() call
 * throws.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class FacultyMarkEntryStudentActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; a repeated unbind is detected by finding it null.
   */
  private FacultyMarkEntryStudentActivity target;

  public FacultyMarkEntryStudentActivity_ViewBinding(FacultyMarkEntryStudentActivity target,
      View source) {
    this.target = target;

    // Each lookup names its field in the description string, so a missing or wrongly typed view is
    // reported by field name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnLock = Utils.findRequiredViewAsType(source, R.id.btn_lock, "field 'btnLock'", Button.class);
    target.fName = Utils.findRequiredViewAsType(source, R.id.rb_fname, "field 'fName'", RadioButton.class);
    target.lNAme = Utils.findRequiredViewAsType(source, R.id.rb_lname, "field 'lNAme'", RadioButton.class);
    target.rollNo = Utils.findRequiredViewAsType(source, R.id.rb_roll_no, "field 'rollNo'", RadioButton.class);
    target.tvTotalMark = Utils.findRequiredViewAsType(source, R.id.tv_tot_mark, "field 'tvTotalMark'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FacultyMarkEntryStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnSubmit = null;
    target.btnLock = null;
    target.fName = null;
    target.lNAme = null;
    target.rollNo = null;
    target.tvTotalMark = null;
    target.radioGroup = null;
    target.rvStudent = null;
  }
}
