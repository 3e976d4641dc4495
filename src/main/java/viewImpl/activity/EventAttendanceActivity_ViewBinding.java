/*
 * Connects EventAttendanceActivity's view fields to the views under a given root and later
 * releases them through ButterKnife's Unbinder contract. The constructor looks up each field by id
 * and expected type, and unbind clears the same twelve fields. A field added to one list needs a
 * matching line in the other.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class EventAttendanceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it becomes null in unbind, which marks the bindings as
     * cleared.
     */
    private EventAttendanceActivity target;

    /**
     * findRequiredViewAsType throws when an id is missing from the root or its view has another
     * type, and the quoted field name identifies the binding in that error.
     */
    public EventAttendanceActivity_ViewBinding(EventAttendanceActivity target, View view) {
        this.target = target;

        target.etEventFromDate = Utils.findRequiredViewAsType(view, R.id.edt_view_event_from_date, "field 'etEventFromDate'", EditText.class);
        target.etEventToDate = Utils.findRequiredViewAsType(view, R.id.edt_view_event_to_date, "field 'etEventToDate'", EditText.class);
        target.etEventAttendanceDate = Utils.findRequiredViewAsType(view, R.id.edt_view_event_attendance_date, "field 'etEventAttendanceDate'", EditText.class);
        target.tvEventName = Utils.findRequiredViewAsType(view, R.id.tv_event_list, "field 'tvEventName'", TextView.class);
        target.tvAttDateLablle = Utils.findRequiredViewAsType(view, R.id.tv_att_data_lable, "field 'tvAttDateLablle'", TextView.class);
        target.llEventAttendanceView = Utils.findRequiredViewAsType(view, R.id.ll_attendance_view, "field 'llEventAttendanceView'", LinearLayout.class);
        target.btnShowStudent = Utils.findRequiredViewAsType(view, R.id.btn_show_student, "field 'btnShowStudent'", Button.class);
        target.btnLockAtt = Utils.findRequiredViewAsType(view, R.id.btn_lock_att, "field 'btnLockAtt'", Button.class);
        target.rvStudentList = Utils.findRequiredViewAsType(view, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
        target.btnSubmitAtt = Utils.findRequiredViewAsType(view, R.id.btn_sub_att, "field 'btnSubmitAtt'", Button.class);
        target.llEventDateView = Utils.findRequiredViewAsType(view, R.id.ll_event_date, "field 'llEventDateView'",
                LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        EventAttendanceActivity target = this.target;
        // target is cleared before the fields are, so a second unbind fails here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to the released views.
        target.etEventFromDate = null;
        target.etEventToDate = null;
        target.etEventAttendanceDate = null;
        target.tvEventName = null;
        target.tvAttDateLablle = null;
        target.llEventAttendanceView = null;
        target.btnShowStudent = null;
        target.btnLockAtt = null;
        target.rvStudentList = null;
        target.btnSubmitAtt = null;
        target.llEventDateView = null;
        target.toolbar = null;
    }
}
