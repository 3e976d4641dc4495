/*
 * Connects ClassDialogFragment's four bound view fields to views in an inflated layout and clears
 * them again. The constructor looks each view up by id and casts it to the field's type, and fails
 * if a view is missing. unbind nulls the fields and may be called only once.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ClassDialogFragment_ViewBinding implements Unbinder {
  private ClassDialogFragment target;

  public ClassDialogFragment_ViewBinding(ClassDialogFragment target, View source) {
    this.target = target;

    target.tvClassDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_dialog_title, "field 'tvClassDialogTitle'", TextView.class);
    target.tvAddClass = Utils.findRequiredViewAsType(source, R.id.tv_add_class, "field 'tvAddClass'", TextView.class);
    target.edtClassName = Utils.findRequiredViewAsType(source, R.id.edt_class_name, "field 'edtClassName'", EditText.class);
    target.tvClassDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_class_dialog_message, "field 'tvClassDialogMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassDialogFragment target = this.target;
    // The target field doubles as the bound flag: it is null after the first unbind, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassDialogTitle = null;
    target.tvAddClass = null;
    target.edtClassName = null;
    target.tvClassDialogMessage = null;
  }
}
