/*
 * Connects MessageSendActivity's toolbar, text fields, send button, root layout and three image
 * views to the views in its layout, then releases them. The constructor looks up each id in source
 * and assigns the view to the matching target field. unbind sets all nine fields back to null and
 * refuses a second call.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class MessageSendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; after unbind it is null.
   */
  private MessageSendActivity target;

  public MessageSendActivity_ViewBinding(MessageSendActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field, for example "field 'toolbar'".
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMessageTo = Utils.findRequiredViewAsType(source, R.id.tv_message_to, "field 'tvMessageTo'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'etSubject'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.clBroadcastMain = Utils.findRequiredViewAsType(source, R.id.cl_broadcast_main, "field 'clBroadcastMain'", ConstraintLayout.class);
    target.imgPicImage = Utils.findRequiredViewAsType(source, R.id.img_pic_image, "field 'imgPicImage'", ImageView.class);
    target.ivAttachImage = Utils.findRequiredViewAsType(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
    target.ivImageView = Utils.findRequiredViewAsType(source, R.id.iv_image_view, "field 'ivImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageSendActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMessageTo = null;
    target.etMessage = null;
    target.etSubject = null;
    target.btnSend = null;
    target.clBroadcastMain = null;
    target.imgPicImage = null;
    target.ivAttachImage = null;
    target.ivImageView = null;
  }
}
