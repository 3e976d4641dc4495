/*
 * Connects each view field of CreateEventActivity to its view in the layout.
 * ButterKnife.bind(this) in that activity's onCreate finds this class by its name and runs the
 * constructor with the activity's window view as source.
 */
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
     * Each lookup finds a view by id under source and casts it to the stated type. A missing or
     * mistyped view makes binding fail with the quoted field name in the message, so every field
     * is set once this returns.
     */
    public CreateEventActivity_ViewBinding(CreateEventActivity target, View source) {
        this.target = target;
        target.rlFragmentEventView = Utils.findRequiredViewAsType(source, R.id.rl_event_view, "field 'rlFragmentEventView'", LinearLayout.class);
        target.etViewEventDateDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_date, "field 'etViewEventDateDate'", EditText.class);
        target.etEventName = Utils.findRequiredViewAsType(source, R.id.et_event_name, "field 'etEventName'", EditText.class);
        target.etEventDesc = Utils.findRequiredViewAsType(source, R.id.et_event_desc, "field 'etEventDesc'", EditText.class);
        target.rgEventType = Utils.findRequiredViewAsType(source, R.id.rg_event_type, "field 'rgEventType'", RadioGroup.class);
        target.spiClassDiv = Utils.findRequiredViewAsType(source, R.id.spi_cls_div, "field 'spiClassDiv'", TextView.class);
        target.ivRemoveImg = Utils.findRequiredViewAsType(source, R.id.iv_remove_img, "field 'ivRemoveImg'", ImageView.class);
        target.tvImageName = Utils.findRequiredViewAsType(source, R.id.tv_imag_name, "field 'tvImageName'", TextView.class);
        target.btnCreataEvent = Utils.findRequiredViewAsType(source, R.id.btn_create_event, "field 'btnCreataEvent'", Button.class);
        target.ivAttachImage = Utils.findRequiredViewAsType(source, R.id.iv_attach_image, "field 'ivAttachImage'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'toolbar'", Toolbar.class);
        target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.rb_private, "field 'rbPrivate'", RadioButton.class);
        target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public_for_cls, "field 'rbPublic'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // Only drops the reference to the activity; the views already stored in its fields stay
        // set.
        target = null;
    }

}
