/*
 * Assigns FetchFacultyRegistrationActivity's four bound views from the inflated layout in the
 * ButterKnife manner, and clears them again in unbind. Each lookup throws, naming the field, when
 * the id is missing or the view has another type.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class FetchFacultyRegistrationActivity_ViewBinding implements Unbinder {
  private FetchFacultyRegistrationActivity target;

  public FetchFacultyRegistrationActivity_ViewBinding(
      FetchFacultyRegistrationActivity target, View source) {
    this.target = target;

    target.coFetchRegistration = Utils.findRequiredViewAsType(source, R.id.co_fetch_registration, "field 'coFetchRegistration'", CoordinatorLayout.class);
    target.edtRegistrationId = Utils.findRequiredViewAsType(source, R.id.edt_registration_id, "field 'edtRegistrationId'", EditText.class);
    target.btnGetRegistration = Utils.findRequiredViewAsType(source, R.id.btn_get_registration, "field 'btnGetRegistration'", Button.class);
    target.toolBarFetchFacultyReg = Utils.findRequiredViewAsType(source, R.id.tool_bar_fetch_faculty_reg, "field 'toolBarFetchFacultyReg'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FetchFacultyRegistrationActivity target = this.target;
    // unbind can run once; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields drops the binding's reference to the activity.
    this.target = null;

    target.coFetchRegistration = null;
    target.edtRegistrationId = null;
    target.btnGetRegistration = null;
    target.toolBarFetchFacultyReg = null;
  }
}
