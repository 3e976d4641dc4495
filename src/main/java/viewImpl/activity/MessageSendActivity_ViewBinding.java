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

/**
 * Assigns the toolbar, text, button, layout and image fields of MessageSendActivity from the
 * inflated layout by id. Each id must exist in activity_message_send.
 */
public class MessageSendActivity_ViewBinding implements Unbinder {
  private MessageSendActivity target;

  public MessageSendActivity_ViewBinding(MessageSendActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMessageTo = Utils.d(source, R.id.tv_message_to, "field 'tvMessageTo'", TextView.class);
    target.etMessage = Utils.d(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.etSubject = Utils.d(source, R.id.et_subject, "field 'etSubject'", EditText.class);
    target.btnSend = Utils.d(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.clBroadcastMain = Utils.d(source, R.id.cl_broadcast_main, "field 'clBroadcastMain'", ConstraintLayout.class);
    target.imgPicImage = Utils.d(source, R.id.img_pic_image, "field 'imgPicImage'", ImageView.class);
    target.ivAttachImage = Utils.d(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
    target.ivImageView = Utils.d(source, R.id.iv_image_view, "field 'ivImageView'", ImageView.class);
  }
}
