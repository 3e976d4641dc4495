/*
 * Binds ImageActivity's one image view by id and clears it on unbind; the lookup throws if the id
 * is missing or not an ImageView, and a second unbind throws.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity boundActivity;

  public ImageActivity_ViewBinding(ImageActivity boundActivity, View view) {
    this.boundActivity = boundActivity;

    boundActivity.ivMessanger = Utils.findRequiredViewAsType(view, R.id.iv_messanger, "field 'ivMessanger'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageActivity boundActivity = this.boundActivity;
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    boundActivity.ivMessanger = null;
  }
}
