/*
 * Connects ImageViewActivity's four view fields to the views with matching ids under the source
 * view, and clears them again in unbind. Each lookup throws if the id is absent or the view has
 * another type, and the message names the field. unbind nulls its target first, so it works once
 * and a second call throws.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

import model.value.TouchImageView;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
    this.target = target;

    target.pbHomework = Utils.findRequiredViewAsType(source, R.id.pb_homework, "field 'pbHomework'", ProgressBar.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", RelativeLayout.class);
    target.ivHomeworkImage = Utils.findRequiredViewAsType(source, R.id.iv_homework_image, "field 'ivHomeworkImage'", TouchImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbHomework = null;
    target.baseLayout = null;
    target.ivHomeworkImage = null;
    target.imgClose = null;
  }
}
