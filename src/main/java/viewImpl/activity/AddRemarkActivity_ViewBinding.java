/*
 * Connects AddRemarkActivity's view fields to views in a layout by id and clears them again on
 * unbind. The constructor looks up each id in source with Utils.findRequiredViewAsType, which
 * throws if the id is missing or the view has another class and uses the quoted field text in its
 * message. unbind nulls the same fields and drops the activity reference.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class AddRemarkActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private AddRemarkActivity target;

  public AddRemarkActivity_ViewBinding(AddRemarkActivity target, View source) {
    this.target = target;

    target.spiClassName = Utils.findRequiredViewAsType(source, R.id.spi_class_name, "field 'spiClassName'", TextView.class);
    target.clRemark = Utils.findRequiredViewAsType(source, R.id.cl_remark, "field 'clRemark'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    // The checkbox with id ck_select_all is stored in the field ck_student_count.
    target.ck_student_count = Utils.findRequiredViewAsType(source, R.id.ck_select_all, "field 'ck_student_count'", CheckBox.class);
    target.rlAllStudent = Utils.findRequiredViewAsType(source, R.id.rl_all_student, "field 'rlAllStudent'", RelativeLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    AddRemarkActivity target = this.target;
    // Nulling target before clearing the fields means a second unbind call fails with
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spiClassName = null;
    target.clRemark = null;
    target.toolbar = null;
    target.rvStudentList = null;
    target.ck_student_count = null;
    target.rlAllStudent = null;
    target.btnSend = null;
    target.etName = null;
    target.edtRemark = null;
  }
}
