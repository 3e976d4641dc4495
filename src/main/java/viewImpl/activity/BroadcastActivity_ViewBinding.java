/*
 * Connects BroadcastActivity's view fields to their layout views by id, and clears them again. The
 * constructor finds each required view under the source view and casts it to the field's type.
 * unbind nulls the same fields and can run only once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class BroadcastActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private BroadcastActivity target;

  public BroadcastActivity_ViewBinding(BroadcastActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has the wrong type.
    target.spiClassName = Utils.findRequiredViewAsType(source, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
    target.spiDivName = Utils.findRequiredViewAsType(source, R.id.spi_div_name, "field 'spiDivName'", Spinner.class);
    target.clBroadcastMessage = Utils.findRequiredViewAsType(source, R.id.cl_broadcast_message, "field 'clBroadcastMessage'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    // The field ck_student_count is bound to the ck_select_all view.
    target.ck_student_count = Utils.findRequiredViewAsType(source, R.id.ck_select_all, "field 'ck_student_count'", CheckBox.class);
    target.rlAllStudent = Utils.findRequiredViewAsType(source, R.id.rl_all_student, "field 'rlAllStudent'", RelativeLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbGender = Utils.findRequiredViewAsType(source, R.id.rb_gender, "field 'rbGender'", RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BroadcastActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are nulled, so the activity is no longer referenced from here.
    this.target = null;

    target.spiClassName = null;
    target.spiDivName = null;
    target.clBroadcastMessage = null;
    target.toolbar = null;
    target.rvStudentList = null;
    target.ck_student_count = null;
    target.rlAllStudent = null;
    target.btnSend = null;
    target.etName = null;
    target.rbGender = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rbOther = null;
    target.rbAll = null;
  }
}
