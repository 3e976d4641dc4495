package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class CreateEventActivity_ViewBinding implements Unbinder {
    private CreateEventActivity target;

    /**
     * This must run after setContentView so the views exist, which is why onCreate binds right
     * after setting the layout.
     */
    public CreateEventActivity_ViewBinding(CreateEventActivity target, View source) {
        this.target = target;
        target.rlFragmentEventView = Utils.d(source, R.id.rl_event_view, "field 'rlFragmentEventView'", LinearLayout.class);
        target.etViewEventDateDate = Utils.d(source, R.id.edt_view_event_date, "field 'etViewEventDateDate'", EditText.class);
        target.etEventName = Utils.d(source, R.id.et_event_name, "field 'etEventName'", EditText.class);
        target.etEventDesc = Utils.d(source, R.id.et_event_desc, "field 'etEventDesc'", EditText.class);
        target.rgEventType = Utils.d(source, R.id.rg_event_type, "field 'rgEventType'", RadioGroup.class);
        target.spiClassDiv = Utils.d(source, R.id.spi_cls_div, "field 'spiClassDiv'", TextView.class);
        target.ivRemoveImg = Utils.d(source, R.id.iv_remove_img, "field 'ivRemoveImg'", ImageView.class);
        target.tvImageName = Utils.d(source, R.id.tv_imag_name, "field 'tvImageName'", TextView.class);
        target.btnCreataEvent = Utils.d(source, R.id.btn_create_event, "field 'btnCreataEvent'", Button.class);
        target.ivAttachImage = Utils.d(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
        target.toolbar = Utils.d(source, R.id.tbl_common_fragment, "field 'toolbar'", Toolbar.class);
        target.rbPrivate = Utils.d(source, R.id.rb_private, "field 'rbPrivate'", RadioButton.class);
        target.rbPublic = Utils.d(source, R.id.rb_public_for_cls, "field 'rbPublic'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // This only drops the reference to the activity. The view fields on the activity keep
        // their values.
        target = null;
    }

}
