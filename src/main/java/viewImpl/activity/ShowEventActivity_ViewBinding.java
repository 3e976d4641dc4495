/*
 * Assigns ShowEventActivity's six bound views (layout, list, date field, button, toolbar and
 * date-picker button) from the inflated layout, and sets them back to null on unbind.
 * findRequiredViewAsType throws, naming the quoted field, when a view with the given id is missing
 * or is not of the expected class. The activity's onCreate registers click listeners on these
 * fields right after binding, so they must all be present in the layout.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

public class ShowEventActivity_ViewBinding implements Unbinder {
    private ShowEventActivity target;

    public ShowEventActivity_ViewBinding(ShowEventActivity target, View source) {
        this.target = target;

        target.llShowEventView = Utils.findRequiredViewAsType(source, R.id.ll_show_event, "field 'llShowEventView'", RelativeLayout.class);
        target.rvEventList = Utils.findRequiredViewAsType(source, R.id.rv_event_list, "field 'rvEventList'", RecyclerView.class);
        target.edtEventDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_date, "field 'edtEventDate'", EditText.class);
        target.btnShowEvent = Utils.findRequiredViewAsType(source, R.id.btn_show_event, "field 'btnShowEvent'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fabDatePicker = Utils.findRequiredViewAsType(source, R.id.fab_date_picker, "field 'fabDatePicker'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        ShowEventActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws, and after the first the
        // activity's view fields are null again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llShowEventView = null;
        target.rvEventList = null;
        target.edtEventDate = null;
        target.btnShowEvent = null;
        target.toolbar = null;
        target.fabDatePicker = null;
    }
}
