package viewImpl.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.melmetra.queenmary.R;

/**
 * Fills MessageFragment's view fields from the given root view, one resource id per field. Each id
 * must be present in the layout set in onCreate, or the field cannot be bound.
 */
public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View view) {
        this.target = target;

        target.lvMessage = c_2.d(view, R.id.lv_message, "field 'lvMessage'", ListView.class);
        target.etMessage = c_2.d(view, R.id.edt_message, "field 'etMessage'", EditText.class);
        target.ivSend = c_2.d(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.clChat = c_2.d(view, R.id.cl_chat, "field 'clChat'", ConstraintLayout.class);
        target.imgCapImage = c_2.d(view, R.id.img_cap_image, "field 'imgCapImage'", ImageView.class);
        target.imgAttachment = c_2.d(view, R.id.img_attachment, "field 'imgAttachment'", ImageView.class);
        target.toolbar = c_2.d(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
