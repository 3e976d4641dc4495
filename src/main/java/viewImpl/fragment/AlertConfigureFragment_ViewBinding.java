/*
 * Binds AlertConfigureFragment's configure and cancel buttons and its GIF view from the inflated
 * layout; a missing id or wrong view type makes findRequiredViewAsType fail. unbind nulls all
 * three fields and the target, so calling it twice throws.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

import pl.droidsonroids.gif.GifImageView;

public class AlertConfigureFragment_ViewBinding implements Unbinder {
  private AlertConfigureFragment target;

  public AlertConfigureFragment_ViewBinding(AlertConfigureFragment target, View source) {
    this.target = target;

    target.btnConfigure = Utils.findRequiredViewAsType(source, R.id.btn_configure, "field 'btnConfigure'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'imageView'", GifImageView.class);
  }

  @Override
  public void unbind() {
    AlertConfigureFragment target = this.target;
    // Nulling the target below is what makes a second call reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.btnConfigure = null;
    target.btnCancel = null;
    target.imageView = null;
  }
}
