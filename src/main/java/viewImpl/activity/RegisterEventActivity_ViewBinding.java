/*
 * Fills each bound view field of RegisterEventActivity from the given root view and clears them
 * again on unbind. The constructor looks up each id and casts it to the field's declared type.
 * unbind nulls the same fields and can run once per binding.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class RegisterEventActivity_ViewBinding implements Unbinder {
  private RegisterEventActivity target;

  public RegisterEventActivity_ViewBinding(RegisterEventActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, so
    // the layout must contain all of these views.
    target.llRegisterEvent = Utils.findRequiredViewAsType(source, R.id.llRegisterEvent, "field 'llRegisterEvent'", LinearLayout.class);
    target.tvEventSpin = Utils.findRequiredViewAsType(source, R.id.tv_event_list, "field 'tvEventSpin'", TextView.class);
    target.tvClassSpin = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClassSpin'", TextView.class);
    target.tvDivSpin = Utils.findRequiredViewAsType(source, R.id.tv_division, "field 'tvDivSpin'", TextView.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.ckSelectAll = Utils.findRequiredViewAsType(source, R.id.ck_all_select_student, "field 'ckSelectAll'", CheckBox.class);
    target.btnRegisterEvent = Utils.findRequiredViewAsType(source, R.id.btn_register_event, "field 'btnRegisterEvent'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RegisterEventActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRegisterEvent = null;
    target.tvEventSpin = null;
    target.tvClassSpin = null;
    target.tvDivSpin = null;
    target.rvStudentList = null;
    target.ckSelectAll = null;
    target.btnRegisterEvent = null;
    target.toolbar = null;
  }
}
