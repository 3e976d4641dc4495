package viewImpl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.melmetra.queenmary.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
    private EventDetailActivity target;

    public EventDetailActivity_ViewBinding(EventDetailActivity target, View view) {
        this.target = target;

        target.toolbar = c_2.d(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.rvStudentList = c_2.d(view, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);

        target.tvEventName = c_2.d(view, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
        target.tvCreatedBy = c_2.d(view, R.id.tv_created_by, "field 'tvCreatedBy'", TextView.class);
        target.tvEventStatus = c_2.d(view, R.id.tv_event_status, "field 'tvEventStatus'", TextView.class);
        target.ivEventInfo = c_2.d(view, R.id.iv_event_info, "field 'ivEventInfo'", ImageView.class);
        target.tvIsEventRegister = c_2.d(view, R.id.tv_is_event_register, "field 'tvIsEventRegister'", TextView.class);
        target.tvStudentCount = c_2.d(view, R.id.tv_student_count, "field 'tvStudentCount'", TextView.class);
    }
}
