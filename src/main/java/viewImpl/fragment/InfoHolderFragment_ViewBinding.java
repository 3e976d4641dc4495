/*
 * Connects InfoHolderFragment's demoView to the view with id R.id.view in a given layout, and
 * clears it again on unbind, which can run only once.
 */
package viewImpl.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class InfoHolderFragment_ViewBinding implements Unbinder {
  private InfoHolderFragment target;

  public InfoHolderFragment_ViewBinding(InfoHolderFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such view; the quoted text names the field in that error.
    target.demoView = Utils.findRequiredView(source, R.id.view, "field 'demoView'");
  }

  @Override
  public void unbind() {
    InfoHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demoView = null;
  }
}
