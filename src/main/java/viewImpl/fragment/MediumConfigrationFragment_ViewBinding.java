/*
 * Binds the four annotated view fields of MediumConfigrationFragment by id under the given root
 * and nulls them on unbind. A missing view or one of the wrong type makes the lookup fail with the
 * field's name in its message.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class MediumConfigrationFragment_ViewBinding implements Unbinder {
  private MediumConfigrationFragment target;

  public MediumConfigrationFragment_ViewBinding(MediumConfigrationFragment target, View source) {
    this.target = target;

    target.edtMediumName = Utils.findRequiredViewAsType(source, R.id.edt_medium_name, "field 'edtMediumName'", EditText.class);
    target.llMediumView = Utils.findRequiredViewAsType(source, R.id.ll_medium_view, "field 'llMediumView'", LinearLayout.class);
    target.btnSubmitMedium = Utils.findRequiredViewAsType(source, R.id.btn_submit_medium, "field 'btnSubmitMedium'", Button.class);
    target.lvMediumList = Utils.findRequiredViewAsType(source, R.id.lv_medium_list, "field 'lvMediumList'", ListView.class);
  }

  @Override
  public void unbind() {
    MediumConfigrationFragment target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMediumName = null;
    target.llMediumView = null;
    target.btnSubmitMedium = null;
    target.lvMediumList = null;
  }
}
