/*
 * ButterKnife view binder for MessageFragment: the constructor looks up each bound view by id in
 * the given root and stores it in the matching field, and unbind clears those fields again.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * findRequiredViewAsType throws an exception naming the field when an id is missing or the
     * view has another type, so the layout must contain all seven views.
     */
    public MessageFragment_ViewBinding(MessageFragment target, View view) {
        this.target = target;

        target.lvMessage = Utils.findRequiredViewAsType(view, R.id.lv_message, "field 'lvMessage'", ListView.class);
        target.etMessage = Utils.findRequiredViewAsType(view, R.id.edt_message, "field 'etMessage'", EditText.class);
        target.ivSend = Utils.findRequiredViewAsType(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.clChat = Utils.findRequiredViewAsType(view, R.id.cl_chat, "field 'clChat'", ConstraintLayout.class);
        target.imgCapImage = Utils.findRequiredViewAsType(view, R.id.img_cap_image, "field 'imgCapImage'", ImageView.class);
        target.imgAttachment = Utils.findRequiredViewAsType(view, R.id.img_attachment, "field 'imgAttachment'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Clears target before the fields, so a second call throws instead of running twice.
     * Afterwards every bound view field of the screen is null.
     */
    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMessage = null;
        target.etMessage = null;
        target.ivSend = null;
        target.clChat = null;
        target.imgCapImage = null;
        target.imgAttachment = null;
        target.toolbar = null;
    }
}
