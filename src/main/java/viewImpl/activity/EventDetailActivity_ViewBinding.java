/*
 * Connects EventDetailActivity's eight view fields to the views under a given root and releases
 * them again through ButterKnife's Unbinder contract. The constructor and unbind must list the
 * same fields.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and a null value means the bindings are
     * already cleared.
     */
    private EventDetailActivity target;

    /**
     * Each lookup throws when the id is missing from the root or its view has another type, and
     * the error names the field.
     */
    public EventDetailActivity_ViewBinding(EventDetailActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.rvStudentList = Utils.findRequiredViewAsType(view, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);

        target.tvEventName = Utils.findRequiredViewAsType(view, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
        target.tvCreatedBy = Utils.findRequiredViewAsType(view, R.id.tv_created_by, "field 'tvCreatedBy'", TextView.class);
        target.tvEventStatus = Utils.findRequiredViewAsType(view, R.id.tv_event_status, "field 'tvEventStatus'", TextView.class);
        target.ivEventInfo = Utils.findRequiredViewAsType(view, R.id.iv_event_info, "field 'ivEventInfo'", ImageView.class);
        target.tvIsEventRegister = Utils.findRequiredViewAsType(view, R.id.tv_is_event_register, "field 'tvIsEventRegister'", TextView.class);
        target.tvStudentCount = Utils.findRequiredViewAsType(view, R.id.tv_student_count, "field 'tvStudentCount'", TextView.class);
    }

    @Override
    public void unbind() {
        EventDetailActivity target = this.target;
        // target is nulled before the fields, so a repeated unbind fails here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field lets the released views go once the activity no longer needs them.
        target.toolbar = null;
        target.rvStudentList = null;
        target.tvEventName = null;
        target.tvCreatedBy = null;
        target.tvEventStatus = null;
        target.ivEventInfo = null;
        target.tvIsEventRegister = null;
        target.tvStudentCount = null;
    }
}
