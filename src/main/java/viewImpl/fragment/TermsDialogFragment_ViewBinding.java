/*
 * Binds the close button of TermsDialogFragment from the inflated view and clears it again on
 * unbind; a second unbind throws IllegalStateException because target is nulled first.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class TermsDialogFragment_ViewBinding implements Unbinder {
  private TermsDialogFragment target;

  public TermsDialogFragment_ViewBinding(TermsDialogFragment target, View source) {
    this.target = target;

    // Throws if no Button with this id exists in source.
    target.btnTermsClose = Utils.findRequiredViewAsType(source, R.id.btn_terms_close, "field 'btnTermsClose'", Button.class);
  }

  @Override
  public void unbind() {
    TermsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTermsClose = null;
  }
}
