/*
 * Binds the message text, the what's-new list and the update and cancel views of an
 * UpdateDialogFragment's layout to its fields; unbind resets the four fields to null. The fragment
 * sets its own click listeners, so none are attached here. A second unbind throws.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class UpdateDialogFragment_ViewBinding implements Unbinder {
    private UpdateDialogFragment target;

    public UpdateDialogFragment_ViewBinding(UpdateDialogFragment updateDialogFragment, View view) {
        this.target = updateDialogFragment;
        // Each lookup fails if the id is missing or the view type differs.
        updateDialogFragment.tvUpdateMessage = Utils.findRequiredViewAsType(view, R.id.tv_update_message, "field 'tvUpdateMessage'", TextView.class);
        updateDialogFragment.lvWhatsNew = Utils.findRequiredViewAsType(view, R.id.lv_whats_new, "field 'lvWhatsNew'", ListView.class);
        updateDialogFragment.tvUpdate = Utils.findRequiredViewAsType(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        updateDialogFragment.tvUpdateCancel = Utils.findRequiredViewAsType(view, R.id.tv_update_cancel, "field 'tvUpdateCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateDialogFragment updateDialogFragment = this.target;
        if (updateDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a later call finds it null.
        this.target = null;
        updateDialogFragment.tvUpdateMessage = null;
        updateDialogFragment.lvWhatsNew = null;
        updateDialogFragment.tvUpdate = null;
        updateDialogFragment.tvUpdateCancel = null;
    }
}
